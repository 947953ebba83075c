/*
 * Declares the callbacks a listener implements for slot load, show and skip, for session display
 * and hide, for mute changes and for its own create, resume, close and destroy.
 */
package app.transition

import android.content.Context
import app.ad.slot.AdSlot

interface LifecycleCallback {
    fun onSkip(context: Context, slot: AdSlot)
    fun onHide(context: Context, sessionInfo: SessionInfo)
    fun onShow(context: Context, slot: AdSlot)
    fun onLoad(context: Context, slot: AdSlot)
    fun onDestroy()
    fun onCreate()
    fun onDisplay(context: Context, sessionInfo: SessionInfo)
    fun onMuteChanged(muted: Boolean)
    fun onResume()
    fun onClose()
}
