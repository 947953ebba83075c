/*
 * Header bar that inflates its layout into itself and reads a background drawable and an integer
 * mode from XML attributes. The mode decides whether the wallet and the back button are shown.
 * Clicks on either one are forwarded to toolbarListener, which must be assigned before the first
 * click or the lateinit access throws. setWalletBalance hands the amount to the embedded
 * CommonUserWalletView.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.android.xpictsouf.tbctssquare.R
import com.mc.cpyr.lib_common.databinding.CommonHeaderToolbarBinding

class CommonHeaderToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    lateinit var binding: CommonHeaderToolbarBinding
    private var background: Drawable
    lateinit var toolbarListener: ToolbarListener

    /**
     * 标题栏模式：非0时显示钱包，为2时隐藏返回按钮
     */
    var mode = 0


    init {
        val inflater = LayoutInflater.from(getContext())
        binding =
            DataBindingUtil.inflate(inflater, R.layout.gdb, this, true)
        val ta =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.CommonHeaderToolbar
            )
        // Falls back to a white ColorDrawable when ct_background is not set.
        background = ta.getDrawable(R.styleable.CommonHeaderToolbar_ct_background)
            ?: ColorDrawable(Color.WHITE)
        // Visibility below is applied only once, here; assigning mode later does not change which
        // views are shown.
        mode = ta.getInt(R.styleable.CommonHeaderToolbar_ct_mode, 0)
        // Example: mode 0 shows only the back button, mode 1 shows both, and mode 2 shows only the
        // wallet.
        binding.userWallet.visibility = if (mode != 0) VISIBLE else GONE
        binding.backButton.visibility = if (mode != 2) VISIBLE else GONE
        binding.toolbarContainer.background = background
        // Recycled after the last attribute read; the TypedArray must not be used after this call.
        ta.recycle()
        binding.backButton.setOnClickListener {
            toolbarListener.onBackClick()
        }
        binding.userWallet.setOnClickListener {
            toolbarListener.onWalletClick()
        }


    }


    interface ToolbarListener {
        fun onWalletClick()
        fun onBackClick()
    }


    /**
     * 获取用户钱包View
     */
    fun getUserWallet():CommonUserWalletView{
        return binding.userWallet
    }

    /**
     * 设置用户金额
     */
    fun setWalletBalance(gold:Float){
        binding.userWallet.setUserGold(gold)
    }


}
