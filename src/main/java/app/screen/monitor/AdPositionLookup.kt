package app.screen.monitor

import app.ad.action.AdRegistry

/** Maps a route's ad slot to the ad position the ad config names for it. */
object AdPositionLookup {

    /** The position whose configured value is [slot]; [slot] itself when the config names none. */
    @JvmStatic
    fun lookup(slot: String): String =
        AdRegistry.instance.loadConfig()?.findConfig(slot, 2)?.key ?: slot
}
