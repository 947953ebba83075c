package media.model

import android.net.Uri
import app.model.CacheRecord
import o000Oo0O.oO0OooOO.o0o000oO

/**
 * Data class representing a media item.
 */
data class MediaItem(
    /** The title of the media item */
    var title: String = "",

    /** The position of the item */
    var position:  Int = 0,

    /** The count of items */
    var count:     Int = 0,

    /** The artist name associated with this media item */
    var artist:    String = "",

    /** The album name associated with this media item */
    var album:     String = "",

    /** The size of the media item */
    var size:      Long = 0L,

    /** The duration of the media item */
    var duration:  Long = 0L,

    /** The path to the media item */
    var path:      String = "",

    /** The record associated with this item */
    var section:   CacheRecord? = null,

    /** The quality indicator */
    var quality:   Int = -1,

    /** The URI of the media content */
    var uri:       Uri? = null,

    /** Extra information */
    var extra:     String = "",
    ) {

    // Only title, position, count, artist, album, duration and path are printed
    override fun toString(): String {
        return oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 83) + title +
            o0o000oO.oOOOO00O(byteArrayOf(), 7) + position +
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 90) + count +
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 91) + artist +
            o0o000oO.oOOOO00O(byteArrayOf(), 56) +
            album + oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 87) + duration +
            o0o000oO.oOOOO00O(byteArrayOf(), 38) + path
    }
}
