package app.ads.launch

import android.content.Context

import app.ad.slot.AdSlot
import app.transition.SessionInfo
import app.transition.LifecycleCallback
import app.text.bytes.ByteStrings
import app.debug.cache.EventDispatcher
import app.ui.base.MuteAware
import support.strings.StringDecryptorUtil

/**
 * 广告回调实现
 */
class AdCallbackHandler : LifecycleCallback {
    /**
     * Creation, resume, destroy, close and load events do nothing here; only show, skip, hide,
     * display and mute changes have effects.
     */
    override fun onCreate() {}
    override fun onResume() {}
    override fun onDestroy() {}
    override fun onClose() {}

    override fun onLoad(context: Context, adInfo: AdSlot) {}

    override fun onShow(context: Context, adInfo: AdSlot) {
        // 逐字节异或还原字符串
        val bytes = byteArrayOf()
        // The loop runs from the last index down to 1 so that each byte is XORed with its
        // predecessor while the predecessor is still unchanged; a forward pass would mix in bytes
        // already restored. For bytes a, b, c the result is a^206, b^a, c^b, since the first byte,
        // having no predecessor, is XORed with a fixed constant afterwards.
        for (index in bytes.size - 1 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (206 xor bytes[0].toInt()).toByte()
        EventDispatcher.dispatch(String(bytes, Charsets.UTF_8))
        // Unmuting happens only when the context implements MuteAware; any other context is left
        // as it is.
        if (context is MuteAware) context.setMuted(false)
    }

    override fun onSkip(context: Context, adInfo: AdSlot) {
        // 逐字节异或还原字符串
        val bytes = byteArrayOf()
        // This uses the same backward chain with a fixed top index of 18, so the array must hold
        // at least 19 bytes.
        for (index in 18 downTo 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 65).toByte()
        EventDispatcher.dispatch(String(bytes, Charsets.UTF_8))
    }

    override fun onHide(context: Context, sessionInfo: SessionInfo) {
        // Hiding hands off to AdLauncher.showAd, which itself returns early unless the context is
        // a live, resumed FragmentActivity.
        AdLauncher.showAd(context)
    }

    override fun onDisplay(context: Context, sessionInfo: SessionInfo) {
        // The type value depends on the session: type 1 with three or more items takes the first
        // value, type 1 with fewer items takes the second, and any other type takes the third.
        // Null items count as an empty list, so type 1 with null items takes the second.
        val type = if (sessionInfo.type == 1) {
            val list = sessionInfo.items ?: emptyList()
            if (list.size >= 3) ByteStrings.decodeStringWithSeed(byteArrayOf(), 125)
            else StringDecryptorUtil.decrypt(byteArrayOf(), 234)
        } else {
            StringDecryptorUtil.decrypt(byteArrayOf(), 131)
        }
        // The event carries the label as text, the chosen type, the pair's first value or a
        // fallback when the pair is null, the tag, and one fixed value.
        EventDispatcher.dispatchEvent(
            StringDecryptorUtil.decrypt(byteArrayOf(), 154),
            mapOf(
                Pair(ByteStrings.decodeStringWithSeed(byteArrayOf(), 254), sessionInfo.label.toString()),
                Pair(StringDecryptorUtil.decrypt(byteArrayOf(), 81), type),
                Pair(
                    StringDecryptorUtil.decrypt(byteArrayOf(), 136),
                    sessionInfo.pair?.first ?: ByteStrings.decodeStringWithSeed(byteArrayOf(), 197)
                ),
                Pair(StringDecryptorUtil.decrypt(byteArrayOf(), 157), sessionInfo.getTag()),
                Pair(StringDecryptorUtil.decrypt(byteArrayOf(), 167), StringDecryptorUtil.decrypt(byteArrayOf(), 145))
            )
        )
    }

    override fun onMuteChanged(muted: Boolean) {
        // The muted flag only selects which of two fixed strings is sent under a single key.
        val state = if (muted) StringDecryptorUtil.decrypt(byteArrayOf(), 97)
        else StringDecryptorUtil.decrypt(byteArrayOf(), 16)
        EventDispatcher.dispatchEvent(
            ByteStrings.decodeStringWithSeed(byteArrayOf(), 75),
            mapOf(
                Pair(StringDecryptorUtil.decrypt(byteArrayOf(), 140), state)
            )
        )
    }
}
