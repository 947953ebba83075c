package app.guide

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.text.codec.bytes.ArrayStringDecoder

object GuideHelper {

    init {
        ArrayStringDecoder.decode(byteArrayOf(), 160)
    }

    /**
     * Waits up to three seconds for [view] to get a size and then calls [onShown].
     * If the view is still not laid out after that time, [onShown] is not called.
     */
    @JvmStatic
    fun showGuide(
        scope: CoroutineScope,
        view: View,
        onShown: () -> Unit
    ) {
        scope.launch {
            val startTime = System.currentTimeMillis()

            while (System.currentTimeMillis() - startTime < 3000) {
                val ready = view.width > 0 || view.height > 0

                if (ready) {
                    onShown()
                    return@launch
                }

                delay(50)
            }
        }
    }
}
