package media.model

import android.graphics.drawable.Drawable
import o000Oo0O.oO0OooOO.o0o000oO

/**
 * Data class representing a section of media items.
 */
data class MediaSection(
    /** The type of the section */
    var type:      Int? = 1,

    /** The title of the section */
    var title:     String = "",

    /** The subtitle of the section */
    var subtitle:  String = "",

    /** An optional icon for the section */
    var icon:      Drawable? = null,

    /** The timestamp of the section */
    var timestamp: Long = 0L,

    /** The anchor of the section */
    var anchor:    Sentinel? = null,

    /** The media items belonging to the section */
    var items:     List<MediaItem>? = null,

    /** The order of the section */
    var order:     Int = -1,
    ) {

    // Prints the number of items instead of the items themselves
    override fun toString(): String {
        return o0o000oO.oOOOO00O(byteArrayOf(), 135) + type +
            o0o000oO.oOOOO00O(byteArrayOf(), 219) + title +
            o0o000oO.oOOOO00O(byteArrayOf(), 193) + subtitle +
            o0o000oO.oOOOO00O(byteArrayOf(), 69) + timestamp +
            o0o000oO.oOOOO00O(byteArrayOf(), 176) + items?.size
    }
}
