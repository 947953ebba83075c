package app.logging3

import android.util.Log

// A logger that prints each line to the system log.
object Logger {

    object Printer {
        fun print(message: String) {
            Log.i("Logger", message)
        }
    }

    @JvmField
    val printer = Printer

    fun log(tag: String, message: String) {
        printer.print("$tag $message")
    }
}
