package app.storage3

import app.lock.forceshow.util.SupportComponentProvider
import app.security.strings.ArrayStringDecoder
import kotlin.math.abs
import o000Oo0O.o0ooO00o.o000oOoo

abstract class ThrottledObserver<T> : o000oOoo<T> {

    var lastEmitTime = 0L

    override fun onChanged(event: T) {
        val gap = abs(System.currentTimeMillis() - lastEmitTime)

        // Changes within two seconds of the last emitted one are only logged
        if (gap >= 2000) {
            emit(event)
            lastEmitTime = System.currentTimeMillis()
        } else {
            SupportComponentProvider.getComponent().log(ArrayStringDecoder.decode(byteArrayOf(),228) + event)
        }
    }

    abstract fun emit(data: T)
}
