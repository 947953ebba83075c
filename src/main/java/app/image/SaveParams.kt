package app.image

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.FileOutputStream
import java.io.IOException

/** Saves [bitmap] as a JPEG file at [path], then sends the path on. */
class SaveParams(val path: String, val bitmap: Bitmap) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        try {
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: IOException) {
            emitter.onError(e)
            return
        }
        emitter.onNext(path)
        emitter.onComplete()
    }
}
