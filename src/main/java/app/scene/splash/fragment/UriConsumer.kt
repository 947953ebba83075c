package app.scene.splash.fragment

import android.net.Uri
import oO0OooOo.o00o0o.o00o0o.o00o000O.oOO0oOO0_2

object UriConsumer : oOO0oOO0_2<Any> {
    override fun accept(value: Any) {
        val uri = value as Uri
    }
}
