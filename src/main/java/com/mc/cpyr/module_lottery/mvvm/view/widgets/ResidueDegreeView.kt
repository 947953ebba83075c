/*
 * A compound layout that inflates a switch and a text view, then reads two styled attributes, a
 * count defaulting to 50 and a flag defaulting to true. It pushes them into those views through
 * its own setters. Callers can later change both values and attach a listener to the switch.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.xpictsouf.tbctssquare.R
import app.text.bytes.ByteStrings

class ResidueDegreeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var autoNum = 50
    private var autoLottery = true
    private var autoSwitch: SwitchCompat

    private var numberText: AppCompatTextView
    /**
     * Declared above the init block, so the layout is inflated before init looks up its children.
     */
    private val view = View.inflate(context, R.layout.c5e, this)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.pDXI).apply {
            autoNum = getInt(0, 50)
            autoLottery = getBoolean(1, true)
            recycle()
        }

        autoSwitch = view.findViewById(R.id.p7b)!!
        numberText = view.findViewById(R.id.l3w)!!


        setAutoNum(autoNum)
        setAutoLottery(autoLottery)
    }

    fun setAutoLottery(status:Boolean){
        autoLottery = status
        // A listener attached through setSwitchListener is notified when this changes the checked
        // state.
        autoSwitch.isChecked = status
    }


    fun setAutoNum(num:Int){
        autoNum = num
        // A negative number is stored, but the text keeps its previous value.
        if(num>=0)
            numberText.text = ByteStrings.decode(byteArrayOf(), 0) + num
    }

    fun setSwitchListener(l: CompoundButton.OnCheckedChangeListener){
        autoSwitch.setOnCheckedChangeListener(l)
    }
}
