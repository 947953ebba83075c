/*
 * Carries the state of one ad placement: its id, attached lifecycle owner, view actions, load
 * timing, attempts and optional string extras.
 */
package app.ad.slot

import app.ad.action.view.ViewAction
import com.vellafen.api.biz.ad.entity.ad.AdSource
import androidx.lifecycle.LifecycleOwner
import o000Oo0O.oO0OooOO.o0o000oO
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

class AdSlot(
    val placementId: String,
    var adConfig: LifecycleOwner? = null,
    var fallbackEntry: ViewAction? = null,
    var loadTimeMillis: Long = 0L,
    var loadAttempts: Int = 0
) {

    var priority = 0
    var wrapWidth = 0
    var retryCount = 0
    var source = AdSource.UNKNOWN
    var parentEntry: ViewAction? = null
    var extras: HashMap<String, String>? = null

    /**
     * Alias of placementId.
     */
    val slotId: String get() = placementId

    /** Stores both values under fixed keys in [extras]. */
    fun putExtra(key: String, value: String) {
        // Creates the map lazily on first use, so extras stays null until putExtra is called.
        if (extras == null) {
            extras = HashMap()
        }
        // Both entries use fixed keys, so a second call overwrites the first pair: after
        // putExtra("a","1") then putExtra("b","2") only "b" and "2" remain.
        extras?.put(o00o0o.o00o0o(byteArrayOf(), 35), key)
        extras?.put(o00o0o.o00o0o(byteArrayOf(), 208), value)
    }

    /**
     * Prints adConfig and fallbackEntry only as true/false presence flags, not their contents.
     */
    override fun toString(): String =
        o00o0o.o00o0o(byteArrayOf(), 129) + this.placementId + o00o0o.o00o0o(byteArrayOf(), 47) + (this.adConfig != null) +
                o0o000oO.oOOOO00O(byteArrayOf(), 217) + (this.fallbackEntry != null) +
                o00o0o.o00o0o(byteArrayOf(), 226) + this.loadTimeMillis + o0o000oO.oOOOO00O(byteArrayOf(), 163) + this.loadAttempts +
                o0o000oO.oOOOO00O(byteArrayOf(), 96) + source + o00o0o.o00o0o(byteArrayOf(), 80) + wrapWidth + ")"

    /**
     * Compares only the five constructor properties; priority, wrapWidth, retryCount, source,
     * parentEntry and extras are ignored.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is AdSlot && this.placementId == other.placementId && this.adConfig == other.adConfig &&
                this.fallbackEntry == other.fallbackEntry && this.loadTimeMillis == other.loadTimeMillis &&
                this.loadAttempts == other.loadAttempts

    /**
     * Hashes the same five properties equals uses, with 0 for a null adConfig or fallbackEntry.
     */
    override fun hashCode(): Int {
        var result = placementId.hashCode()
        result = result * 31 + (adConfig?.hashCode() ?: 0)
        result = result * 31 + (fallbackEntry?.hashCode() ?: 0)
        result = result * 31 + loadTimeMillis.hashCode()
        result = result * 31 + loadAttempts
        return result
    }
}
