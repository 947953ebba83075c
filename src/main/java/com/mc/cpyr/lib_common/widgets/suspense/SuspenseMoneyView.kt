/*
 * Shows a money amount inside a ConstraintLayout that floats up and down without end and can show
 * a countdown number in a highlight colour. The init block inflates the layout, starts the float
 * animator and hands clicks to SuspenseMoneyClickListener. The attach and detach callbacks resume
 * and pause that same animator. The image is exposed to FlyAnim through getDrawable, and callers
 * refresh the countdown text with setCountDownGroup.
 */
package com.mc.cpyr.lib_common.widgets.suspense

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.anim.fly.FlyAnim
import app.ui.suspense.click.SuspenseMoneyClickListener
import textcodec.keyed.TextDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import com.android.xpictsouf.tbctssquare.R
import support.text.StringDecoder

class SuspenseMoneyView constructor(context: Context) :
    ConstraintLayout(context, null, 0), FlyAnim.DrawableProvider {
    var money: String = StringDecoder.decode(byteArrayOf(), 137)
    var positionTag: String = ""
    private val tvMoney: AppCompatTextView
    private val ivImg: AppCompatImageView
    private val group: Group
    var listener: OnMoneyClickListener? = null
    private val countDownTv: AppCompatTextView
    var translationYAnim: ObjectAnimator? = null

    init {
        // The inflated root is this view itself, so the lookups and the animator below act on this
        // view; each lookup uses !! and throws if the layout lacks that id.
        val inflate = inflate(context, R.layout.n4r, this)
        tvMoney = inflate.findViewById(R.id.pai)!!
        ivImg = inflate.findViewById(R.id.ef)!!
        group = inflate.findViewById(R.id.gw)!!
        countDownTv= inflate.findViewById(R.id.viewMoneyCountDownTv)!!


        // The float runs through -8, 8 and back to -8 every 1500 ms and restarts forever. Each
        // instance waits a random 0 to 1000 ms before it starts, so several views do not move in
        // step.
        translationYAnim = ObjectAnimator.ofFloat(inflate, StringDecoder.decode(byteArrayOf(), 57), -8f, 8f, -8f).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = (0..1000L).random()
        }

        translationYAnim?.start()

        this.setOnClickListener(SuspenseMoneyClickListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resume pairs with the pause in onDetachedFromWindow. On an animator that is not paused
        // it has no effect.
        translationYAnim?.resume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // the endless float pauses while the view is off screen, so that it does not hold the view
        translationYAnim?.pause()
    }

    /**
     * Lets FlyAnim take the current image of ivImg; returns null when no image is set.
     */
    override fun getDrawable(): Drawable? {
        return ivImg.drawable
    }

    interface OnMoneyClickListener {
        fun onMoneyClick(
            view: View,
            id: String,
            tag: String,
            isPositionClick: Boolean
        )
    }

    /**
     * Builds the text as a prefix plus the number and colours only the first place the number's
     * digits appear. For time 12 the span covers the first "12" found, two characters long.
     */
    fun setCountDownGroup(time:Int){
        val num = time
        val originalString = StringDecoder.decode(byteArrayOf(), 100) + num + ""
        val matchStrings = arrayOf<String?>(num.toString())
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse; a result
        // of 0, fully transparent, skips the highlight.
        val dashColor = Color.parseColor(TextDecoder.decode(byteArrayOf(), 220))
        val string = SpannableString(originalString)
        // 将数字部分高亮显示
        if (dashColor != 0) {
            for (matchString in matchStrings) {
                if (matchString != null) {
                    var index = originalString.indexOf(matchString)
                    // The loop stops if the digits are not found, and the text is then set with no
                    // span.
                    if (index < 0) break

                    ObfuscatedTextDecoder.applyColorSpan(
                        dashColor,
                        string,
                        index,
                        matchString.length + index,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    index += matchString.length
                }
            }
        }

        countDownTv.text = string
    }

}
