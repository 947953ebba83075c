/*
 * Sends analytics events for feed activity: entering or refreshing a channel logs a fixed event
 * name that is decoded from bytes at call time. Showing an item logs an event whose parameters
 * carry the item's id, style, source and title. Clicking an item hands off to ItemClickAction, and
 * the remaining lifecycle callbacks do nothing.
 */
package app.ads.launch

import android.content.Context
import app.analytics.Analytics
import app.feed.model.FeedChannel
import app.fragments.feed.FeedItem
import app.fragments.feed.FeedListener
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

class FeedEventListener : FeedListener {

    override fun onChannelEnter(context: Context, channel: FeedChannel) {
        // Decodes the event name in place
        val bytes = byteArrayOf()
        // Walks from the last byte down so bytes[i - 1] is still encoded when bytes[i] uses it;
        // for example, encoded 0x4A, 0x2B gives byte 1 as 0x2B xor 0x4A, which is 0x61.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // The first byte has no predecessor, so it is XORed with the fixed key 75 instead.
        bytes[0] = (75 xor bytes[0].toInt()).toByte()
        Analytics.logEvent(String(bytes, Charsets.UTF_8))
    }

    override fun onChannelRefresh(context: Context, channel: FeedChannel) {
        // Decodes the event name in place
        val bytes = byteArrayOf()
        // The index range is fixed at 11 down to 1 rather than following the array size, and the
        // first byte's key here is 68.
        for (i in 11 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 68).toByte()
        Analytics.logEvent(String(bytes, Charsets.UTF_8))
    }

    override fun onItemShown(context: Context, item: FeedItem) {
        // Three style labels: type 1 with three or more urls, type 1 with fewer (null urls count
        // as zero, so two urls takes the second branch), and any other type.
        val style = if (item.type == 1) {
            if ((item.urls ?: emptyList()).size >= 3) {
                StringDecoder.decrypt(byteArrayOf(), 114)
            } else {
                StringDecoder.decrypt(byteArrayOf(), 18)
            }
        } else {
            ArrayStringDecoder.decode(byteArrayOf(), 58)
        }
        Analytics.logEventWithParams(
            ArrayStringDecoder.decode(byteArrayOf(), 150),
            mapOf(
                StringDecoder.decrypt(byteArrayOf(), 226) to item.itemId.toString(),
                ArrayStringDecoder.decode(byteArrayOf(), 44) to style,
                ArrayStringDecoder.decode(byteArrayOf(), 119) to (item.source?.name ?: StringDecoder.decrypt(byteArrayOf(), 17)),
                ArrayStringDecoder.decode(byteArrayOf(), 53) to item.title,
                StringDecoder.decrypt(byteArrayOf(), 154) to ArrayStringDecoder.decode(byteArrayOf(), 247)
            )
        )
    }

    override fun onItemClicked(context: Context, item: FeedItem) {
        // Only the context is passed on; the clicked item is not used.
        ItemClickAction.perform(context)
    }

    override fun onLoadMore() {}

    override fun onChannelLeave(context: Context, channel: FeedChannel) {}

    override fun onCreate() {}

    override fun onDestroy() {}

    override fun onResume() {}

    override fun onVisibilityChanged(visible: Boolean) {}
}
