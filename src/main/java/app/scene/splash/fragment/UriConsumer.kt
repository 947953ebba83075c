/*
 * Receives routed values, and a value that is not a Uri throws ClassCastException.
 */
package app.scene.splash.fragment

import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer

object UriConsumer : Consumer<Any> {
    override fun accept(value: Any) {
        val uri = value as Uri
    }
}
