/*
 * Holds one ad's rendered view and its display data; data-class equality covers only the
 * constructor values, not the mutable fields set later.
 */
package ad.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import media.model.BiActionCallback

data class AdViewInfo(val slotId: Int,
                      val title: String,
                      val subtitle: String,
                      val view: View,
                      val count: Int,
                      val tags: List<String>?,
                      val source: String,
                      val url: String,
                      val icon: Bitmap?) {
    var viewsByGroup: BiActionCallback<ViewGroup, List<View>>? = null

    var visibility = 0

    /**
     * JvmField exposes the click listener to Java as a public field without accessors.
     */
    @JvmField
    var clickListener: View.OnClickListener? = null

    var index = 0
}
