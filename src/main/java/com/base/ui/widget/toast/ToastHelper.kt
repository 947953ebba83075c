package com.base.ui.widget.toast

import android.content.Context
import android.widget.Toast

/**
 * Short messages at the bottom of the screen.
 */
object ToastHelper {
    fun show(context: Context, message: CharSequence) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
