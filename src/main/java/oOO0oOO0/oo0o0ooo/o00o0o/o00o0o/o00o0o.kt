package oOO0oOO0.oo0o0ooo.o00o0o.o00o0o

import android.app.Application

/** The Application that drawables built in code take their screen density from, once found. */
object o00o0o {
    @JvmField
    var o00o0o: Application? = null
}
