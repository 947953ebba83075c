/*
 * Contract for loading an image into an ImageView either from cache or from the network, each
 * reporting success as a boolean.
 */
package app.image.loader

import android.widget.ImageView

interface ImageLoadHandler {
    fun loadFromCache(imageView: ImageView, imageUrl: Any, placeholderResId: Int, errorResId: Int, diskCacheStrategy: Int, priority: Int): Boolean
    fun loadFromNetwork(imageView: ImageView, imageUrl: Any, placeholderResId: Int, errorResId: Int, diskCacheStrategy: Int, priority: Int): Boolean
}
