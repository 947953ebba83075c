/*
 * Shows a close control with a countdown text whose timer starts as soon as the view is built, not
 * when it is attached. Construction inflates the layout, reads the seconds from the styled
 * attributes, disables the view and starts a CloseCountdownTimer that is given this view. getLogOf
 * exposes the private logger to code outside the class.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.android.xpictsouf.tbctssquare.R

import app.logging.Logger
import app.module.common.ui.Styleables
import app.ui.widget.CloseCountdownTimer
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

class CountDownCloseView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyleAttr : Int = 0
) : ConstraintLayout(context,attrs,defStyleAttr) {

    lateinit var countdownText : AppCompatTextView
    lateinit var closeIcon : AppCompatImageView
    var countDownSeconds = 3

    var countDownTimer: CountDownTimer? = null

    init{


        val view = View.inflate(context,R.layout.s6d,this)

        countdownText = view.findViewById(R.id.ueb)!!
        closeIcon = view.findViewById(R.id.f62)!!

        val array = context.obtainStyledAttributes(
            attrs,
            Styleables.CountDownCloseView
        )
        // A missing attribute falls back to 3 seconds.
        countDownSeconds = array.getInteger(0,3)
        array.recycle()

        isEnabled = false
        // The total time is the seconds in milliseconds, with one-second ticks, so 5 seconds gives
        // 5000 ms and a tick every 1000 ms.
        countDownTimer = CloseCountdownTimer(this,countDownSeconds*1000L,1000L)
        countDownTimer!!.start()
    }

    private val log : Logger
        get() = Logger.getLogger(o00o0o.o00o0o(byteArrayOf(),252))

    companion object {
        @JvmStatic
        fun getLogOf(view: CountDownCloseView): Logger = view.log
    }
}
