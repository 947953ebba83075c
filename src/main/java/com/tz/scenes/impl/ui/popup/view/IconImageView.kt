/*
 * Provides an image view that either shows the host app's own icon or hides itself, based on a
 * config value read once during construction. If the value is empty or equals a second decoded
 * value, the view is made visible and gets the icon from PackageManager. Otherwise it is set to
 * GONE and no icon is looked up.
 */
package com.tz.scenes.impl.ui.popup.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.imageview.ShapeableImageView
import app.util.text.codec.bytes.ArrayStringDecoder
import app.config.store.ConfigStore
import support.text.StringDecoder

class IconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    init {
        // Shown only when the config value is empty or equals the expected value
        val adA = ConfigStore.getParam(StringDecoder.decode(byteArrayOf(), 41))
        if (adA.isEmpty() || adA == ArrayStringDecoder.decode(byteArrayOf(), 54)) {
            visibility = View.VISIBLE
            val applicationIcon = appIcon
            // If the icon lookup returned null, the view stays visible and keeps any drawable set
            // by its XML attributes.
            if (applicationIcon != null) {
                setImageDrawable(applicationIcon)
            }
        } else {
            visibility = View.GONE
        }
    }

    @get:SuppressLint("UseCompatLoadingForDrawables")
    private val appIcon: Drawable?
        get() {
            // Any exception from the lookup, such as the package not being found, is printed and
            // turned into null, so the constructor does not fail.
            try {
                val packageManager = context.packageManager
                val packageName = context.packageName
                val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
                return applicationInfo.loadIcon(packageManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

}
