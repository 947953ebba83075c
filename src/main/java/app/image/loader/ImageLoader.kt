/*
 * Forwards image loads to a delegate handler kept in the inherited value field, so the class is
 * both holder and handler. Instance load methods look the delegate up through getLoader, which
 * logs when none is set. A missing delegate makes every load return false, so value must be set
 * before loading. The static helpers take the loader as a parameter and expose default arguments
 * as Java overloads.
 */
package app.image.loader

import android.widget.ImageView
import app.text.bytes.ByteStrings
import app.image.core.BaseHolder
import media.model.ActionCallback

class ImageLoader : BaseHolder<ImageLoadHandler>(), ImageLoadHandler {
    companion object {
        @JvmField
        val lazyInstance = lazy { ImageLoader() }

        init {
            // Decoded when the class loads; the result is not kept
            ByteStrings.decode(byteArrayOf(), 68)
        }

        fun getInstance() = lazyInstance.value

        @JvmStatic
        @JvmOverloads
        fun getLoader(optional: ImageLoader, holder: ActionCallback<*>? = null): ImageLoadHandler? {
            // When no delegate is set, this logs through DefaultCacheKey and still returns null,
            // so callers fall back to false.
            val value = optional.value
            if (value == null) {
                DefaultCacheKey.info(ByteStrings.decode(byteArrayOf(), 12), ByteStrings.decode(byteArrayOf(), 198))
            }
            return value
        }

        @JvmStatic
        @JvmOverloads
        fun loadImage(optional: ImageLoader, view: ImageView, url: Any, targetWidth: Int = 0, targetHeight: Int = 0, placeholderResId: Int = 0): Boolean {
            return optional.loadFromNetwork(view, url, targetWidth, targetWidth, targetHeight, placeholderResId)
        }

        @JvmStatic
        @JvmOverloads
        fun loadImageWithDefaults(optional: ImageLoader, view: ImageView, url: Any, targetWidth: Int = 0, targetHeight: Int = 0, placeholderResId: Int = 0): Boolean {
            return optional.loadWithPlaceholder(view, url, targetWidth, targetHeight, placeholderResId)
        }
    }

    /**
     * Relies on the companion defaults, so loadFromCache receives zero for all four size and
     * placeholder arguments.
     */
    fun loadImageWithDefaults(view: ImageView, url: Any): Boolean = loadImageWithDefaults(this, view, url)

    fun loadWithPlaceholder(view: ImageView, url: Any, targetWidth: Int, targetHeight: Int, placeholderResId: Int): Boolean {
        return loadFromCache(view, url, targetWidth, targetWidth, targetHeight, placeholderResId)
    }

    override fun loadFromCache(view: ImageView, url: Any, targetWidth: Int, targetHeight: Int, maxWidth: Int, maxHeight: Int): Boolean {
        // The Elvis operator turns a missing delegate into false, so callers cannot tell that case
        // from a failed load.
        return getLoader(this)?.loadFromCache(view, url, targetWidth, targetHeight, maxWidth, maxHeight) ?: false
    }

    override fun loadFromNetwork(view: ImageView, url: Any, targetWidth: Int, targetHeight: Int, maxWidth: Int, maxHeight: Int): Boolean {
        return getLoader(this)?.loadFromNetwork(view, url, targetWidth, targetHeight, maxWidth, maxHeight) ?: false
    }
}
