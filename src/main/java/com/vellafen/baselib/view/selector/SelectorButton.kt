/*
 * Dims the button to 80% opacity while it is pressed or selected. Each state change sets alpha
 * directly, so the latest call wins: un-pressing a selected button restores full opacity.
 */
package com.vellafen.baselib.view.selector

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

/**
 * desc   : Selector 按钮背景混合
 */
class SelectorButton : androidx.appcompat.widget.AppCompatButton {

    constructor(context: Context) : super(context, null, 0)

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        alpha = if (pressed) .8f else 1f
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        alpha = if (selected) .8f else 1f
    }

}
