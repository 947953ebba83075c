package app.image.loader.glide

import android.widget.ImageView
import app.image.loader.ImageLoadHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * Loads images with Glide: from the caches when they hold the image, or always from its source.
 * A placeholder or error image shows when its resource id is given (not 0).
 */
class GlideImageLoadHandler : ImageLoadHandler {

    override fun loadFromCache(imageView: ImageView, imageUrl: Any, placeholderResId: Int, errorResId: Int, diskCacheStrategy: Int, priority: Int): Boolean =
        load(imageView, imageUrl, placeholderResId, errorResId, RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))

    override fun loadFromNetwork(imageView: ImageView, imageUrl: Any, placeholderResId: Int, errorResId: Int, diskCacheStrategy: Int, priority: Int): Boolean =
        load(imageView, imageUrl, placeholderResId, errorResId,
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))

    private fun load(imageView: ImageView, imageUrl: Any, placeholderResId: Int, errorResId: Int, base: RequestOptions): Boolean {
        var options = base
        if (placeholderResId != 0) {
            options = options.placeholder(placeholderResId)
        }
        if (errorResId != 0) {
            options = options.error(errorResId)
        }
        Glide.with(imageView).load(imageUrl).apply(options).into(imageView)
        return true
    }
}
