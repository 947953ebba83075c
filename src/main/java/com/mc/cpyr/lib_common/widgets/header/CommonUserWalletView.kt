/*
 * Wallet badge that inflates its layout and hides itself when AppInitializer.isFirstRun() returns
 * true. It paints its container with a rounded rectangle whose color comes from the
 * ct_uwv_background string attribute. The corner radius is 16dp, converted with the Application's
 * display density. The Application is read from o00o0o.o00o0o or, if that is null, looked up by
 * reflection and stored there. setUserGold animates the shown amount from the current text value
 * to the new one over one second.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.android.xpictsouf.tbctssquare.R
import app.debug.cache.AppInitializer
import com.mc.cpyr.lib_common.databinding.CommonUserWalletViewBinding
import oOO0oOO0.oo0o0ooo.o00o0o.o00o0o.o00o0o
import support.text.StringDecoder

class CommonUserWalletView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {


    val binding: CommonUserWalletViewBinding

    /**
     * 背景色
     */
    private var backgroundColor:String

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.wl9, this, true)
        // Decided once at construction; the view does not react if the first-run state changes
        // later.
        visibility = if (!AppInitializer.isFirstRun()) VISIBLE else GONE
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.CommonUserWalletView
        )
        backgroundColor = ta.getString(R.styleable.CommonUserWalletView_ct_uwv_background)
            ?: StringDecoder.decode(byteArrayOf(), 76)

        // 解析背景色，为空或格式错误时取 0
        val color = if (backgroundColor.isNotEmpty()) {
            try {
                // Trimming lets a value such as " #FF0000 " parse; any parse failure leaves color
                // 0, which is a fully transparent fill.
                Color.parseColor(backgroundColor.trim())
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        } else {
            0
        }

        // 圆角按 Application 的屏幕密度换算，未缓存时通过反射获取 Application
        var application: Application? = o00o0o.o00o0o
        if (application == null) {
            Log.w("DrawableBuilder", "reflectContext called")
            // ActivityThread.currentApplication is tried first and
            // AppGlobals.getInitialApplication second; if both fail, construction throws
            // IllegalStateException.
            application = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                }
            }
            o00o0o.o00o0o = application
        }
        // Example: at density 3.0 the radius is 16 × 3.0 = 48px.
        val radius = 16F * application.resources.displayMetrics.density

        val drawable = GradientDrawable()
        drawable.setColor(color)
        if (radius != 0F) {
            drawable.setCornerRadius(radius)
        }
        drawable.setShape(GradientDrawable.RECTANGLE)
        binding.walletContainer.background = drawable
        ta.recycle()

    }

    /**
     * 设置用户金额
     * 金额文字以动画过渡到新值
     */
    fun setUserGold(gold:Float){
        // If the current text does not parse as a float, for example when it is empty, the
        // animation starts from 0.
        val start = binding.goldText.text.toString().toFloatOrNull()
        // Example: with the text at "10.0" and gold 20, the displayed value runs from 10.0 to 20.0
        // over 1000 ms.
        val animator = ValueAnimator.ofFloat(start?:0F, gold)
        animator.duration = 1000
        animator.addUpdateListener {
            // The animated value is written in Float toString form, such as 12.5, which parses
            // back, so the next call starts from the last displayed value.
            binding.goldText.text = it.animatedValue.toString()
        }
        animator.start()

    }

}
