/*
 * Shows short, centered toasts whose view is a TextView inflated from a layout, built with the
 * application context.
 */
package app.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.context.getAppContext
import com.android.xpictsouf.tbctssquare.R

object ToastHelper {

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun showToast(msg: CharSequence?) {
        // A null message shows nothing.
        msg?.let { message ->
            Toast(getAppContext()).apply {
                val view = LayoutInflater.from(getAppContext()).inflate(R.layout.tuk, null)
                // The inflated layout's root must be a TextView, or the cast throws.
                this.view = (view as TextView).apply {
                    text = message
                }
                duration = Toast.LENGTH_SHORT
                setGravity(Gravity.CENTER, 0, 0)
            }.show()
        }
    }

    fun show(context: Context, message: CharSequence) {
        // The context argument is ignored, and the application context is used instead.
        showToast(message)
    }
}
