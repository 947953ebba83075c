/*
 * Collects media sections from a lazily built loader and sums their timestamp values. That total
 * decides whether the popup shows, and it fills the detail and hint text. shouldShow has to run
 * before canShow and buildScene, because it resets and refills pendingItems and totalSize, which
 * they read. getExtra returns three tasks. The first passes each collected section to the loader's
 * canHandle and subtracts its value from the total; the other two only wait.
 */
package com.app.scenes.impl.ui.popup.manager.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import com.android.xpictsouf.tbctssquare.R
import app.data.dao.ActionItem
import app.data.dao.NamedGroup
import app.data.dao.TaskItem
import popup.scenes.manager.PopupScene
import media.model.MediaSection
import app.image.util.request.AbstractRequestHandler
import app.loader.apps.AppListLoader
import com.common.util.format.file.size.SizeFormatter
import app.text.bytes.ByteStrings
import app.security.text.codec.ObfuscatedTextDecoder
import kotlinx.coroutines.delay
import support.text.StringDecoder

class QQCleanPopupScenes : PopupScene() {
    private val pendingItems = mutableListOf<MediaSection>()
    /**
     * Running sum of each collected section's timestamp, compared in canShow and lowered again by
     * the first task in getExtra.
     */
    private var totalSize: Long = 0L

    /**
     * Built on the first read of value, then the same instance serves both shouldShow and the
     * first task in getExtra.
     */
    private val storeHolder: Lazy<AbstractRequestHandler> = lazy {
        AppListLoader(StringDecoder.decode(byteArrayOf(), 77), ByteStrings.decode(byteArrayOf(), 151))
    }

    override suspend fun shouldShow(client: Any?): Boolean {
        return try {
            // Resetting first stops a repeated call from adding the same sections to the list and
            // the sum twice.
            pendingItems.clear()
            totalSize = 0L

            val loader = storeHolder.value
            loader.handleAsync { section ->
                pendingItems.add(section)
                totalSize += section.timestamp
            }

            scene.setDetail(buildHighlightedSubtitle())
            scene.setHint(buildHighlightedText())
            true
        } catch (e: Exception) {
            false
        }
    }

    // More than 20 MB
    override fun canShow(inputValue: Any?): Boolean {
        // 20 * 1024 * 1024 is 20971520, so a total of exactly that does not qualify; the product
        // fits in Int and is widened for the Long comparison.
        return totalSize > 20 * 1024 * 1024
    }

    override fun buildScene(): ActionItem {
        val item = ActionItem(
            1,
            StringDecoder.decode(byteArrayOf(), 134),
            ByteStrings.decode(byteArrayOf(), 234),
            "",
            ByteStrings.decode(byteArrayOf(), 230),
            buildHighlightedSubtitle(),
            StringDecoder.decode(byteArrayOf(), 220),
            ByteStrings.decode(byteArrayOf(), 206),
            buildHighlightedText()
        )
        item.selection = 19
        item.setSummary("")
        return item
    }

    override fun getExtra(): NamedGroup {
        val actions = mutableListOf<TaskItem>()
        actions.add(TaskItem(ByteStrings.decode(byteArrayOf(), 156), suspend {
            // pendingItems is not cleared here, so running this task again subtracts the same
            // timestamps a second time.
            pendingItems.forEach { section ->
                storeHolder.value.canHandle(section)
                totalSize -= section.timestamp
            }
            delay(700)
            true
        }))
        actions.add(TaskItem(StringDecoder.decode(byteArrayOf(), 118), suspend { delay(700); true }))
        actions.add(TaskItem(ByteStrings.decode(byteArrayOf(), 177), suspend { delay(700); true }))
        return NamedGroup(StringDecoder.decode(byteArrayOf(), 63), "", actions)
    }

    override fun getIconRes(): Int = R.drawable.nux

    fun buildHighlightedSubtitle(): CharSequence {
        // The same formatted size string is the key buildSpannedString searches for, so the
        // highlight lands on the number.
        val sizeText = SizeFormatter.formatValue(totalSize) + SizeFormatter.formatUnit(totalSize)
        val builder = StringBuilder()
        ObfuscatedTextDecoder.appendText(byteArrayOf(), 107, builder, sizeText)
        val raw = ObfuscatedTextDecoder.buildText(byteArrayOf(), 236, builder)
        return buildSpannedString(raw, Color.parseColor(ByteStrings.decode(byteArrayOf(), 159)), sizeText)
    }

    fun buildHighlightedText(): CharSequence {
        val sizeText = SizeFormatter.formatValue(totalSize) + SizeFormatter.formatUnit(totalSize)
        val builder = StringBuilder()
        ObfuscatedTextDecoder.appendText(byteArrayOf(), 73, builder, sizeText)
        val raw = ObfuscatedTextDecoder.buildText(byteArrayOf(), 126, builder)
        return buildSpannedString(raw, Color.parseColor(ByteStrings.decode(byteArrayOf(), 127)), sizeText)
    }

    /**
     * Only the first occurrence of each key is styled, and color 0 skips styling entirely. A key
     * missing from content returns at once, keeping only earlier keys' spans. For example, content
     * "Free 25 MB now" with key "25 MB" gives start 5 and styles indices 5 to 10.
     */
    private fun buildSpannedString(content: String, color: Int, vararg keys: String?): CharSequence {
        val spannable = SpannableString(content)
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) return spannable
                    ObfuscatedTextDecoder.applyColorSpan(color, spannable, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ObfuscatedTextDecoder.applyStyleSpan(Typeface.BOLD, spannable, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return spannable
    }

    companion object {
        init {
            // Result is not used
            ByteStrings.decode(byteArrayOf(), 246)
        }
    }
}
