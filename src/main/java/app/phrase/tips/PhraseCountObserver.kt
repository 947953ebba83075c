/*
 * Renders three counters on the phrase screen each time the observed value changes: the missed
 * count from the pair's position, the hits remaining under the record's limit, and the clicks left
 * before a streak of 5. For each counter, the number is appended to a decoded label. Its first
 * occurrence in that label is then colored and styled, and the resulting SpannableString is set on
 * a binding view. The observer also writes fragment.clickCount from the record's streak, so that
 * field always reflects the latest emission.
 */
package app.phrase.tips

import android.graphics.Color
import android.text.SpannableString
import androidx.lifecycle.Observer
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import app.feature.game.phrase.databinding.PhraseBinding
import app.phrase.model.data.PhrasePair
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import o000Oo0O.oO0OooOO.o0o000oO

// 次数更新观察器
class PhraseCountObserver<T>(
    val fragment: PhraseFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        // The cast throws ClassCastException if the LiveData emits anything other than a
        // PhrasePair.
        val pair = value as PhrasePair
        val position = pair.position
        val record = pair.source

        // 处理上限
        val limitValue = position.missed.toString()
        // The label is the decoded prefix followed by the count; the final empty append adds
        // nothing.
        val limitTemplate = StringBuilder(ArrayStringDecoder.decode(byteArrayOf(), 44)).append(limitValue).append("")
        val limitText = limitTemplate.toString()

        val limitParts = arrayOf(limitValue)
        val limitColor = Color.parseColor(o0o000oO.oOOOO00O(byteArrayOf(), 146))
        val limitContent = SpannableString(limitText.toString())

        // Color.parseColor throws on an unparseable string instead of returning 0, so this only
        // skips spans when the color parses to fully transparent black.
        if (limitColor != 0) {
            for (i in limitParts.indices) {
                val part = limitParts[i]
                if (part == null) continue
                // Spans cover the first occurrence of the number in the label; the loop stops if
                // it is absent.
                val pos = limitText.indexOf(part)
                if (pos < 0) break
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays
                // outside the span.
                var flags = 33
                var start = pos
                var end = start + part.length
                ObfuscatedTextDecoder.setColorSpan(
                    limitColor,
                    limitContent,
                    start,
                    end,
                    flags
                )
                // The style span covers the same range as the color span.
                ObfuscatedTextDecoder.setStyleSpan(
                    1,
                    limitContent,
                    start,
                    end,
                    33
                )
            }
        }
        (fragment.binding as PhraseBinding).maxValueView.text = limitContent

        // 处理剩余次数
        val remain = if (record.limit > record.hits) (record.limit - record.hits) else 0
        // The count is limit minus hits, clamped at zero: limit 10 and hits 12 shows 0, not -2.
        val remainText = remain.toString()
        val remainTemplate = StringBuilder(ArrayStringDecoder.decode(byteArrayOf(), 9)).append(remainText).append("")
        val remainDisplay = remainTemplate.toString()

        val remainParts = arrayOf(remainText)
        val remainColor = Color.parseColor(ArrayStringDecoder.decode(byteArrayOf(), 104))
        val remainContent = SpannableString(remainDisplay.toString())

        if (remainColor != 0) {
            for (i in remainParts.indices) {
                val part = remainParts[i]
                if (part == null) continue
                val pos = remainDisplay.indexOf(part)
                if (pos < 0) break
                var start = pos
                var end = start + part.length
                ObfuscatedTextDecoder.setColorSpan(
                    remainColor,
                    remainContent,
                    start,
                    end,
                    33
                )
                ObfuscatedTextDecoder.setStyleSpan(
                    1,
                    remainContent,
                    start,
                    end,
                    33
                )
            }
        }
        (fragment.binding as PhraseBinding).remainView.text = remainContent

        // 更新连点次数
        fragment.clickCount = 5 - record.streak
        // Streak 3 leaves 2 clicks; a streak of 5 or more gives zero or less, which shows fixed
        // decoded text without spans.
        if (fragment.clickCount <= 0) {
            (fragment.binding as PhraseBinding).streakView.text = o0o000oO.oOOOO00O(byteArrayOf(), 104)
        } else {
            val streakText = fragment.clickCount.toString()
            val streakTemplate = StringBuilder()
            ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 93, streakTemplate, streakText)
            // The label is built from two decoded pieces with the count between them.
            val streakDisplay = ObfuscatedTextDecoder.appendDecodedAndBuild(byteArrayOf(), 179, streakTemplate)

            val streakParts = arrayOf(streakText)
            val streakColor = Color.parseColor(o0o000oO.oOOOO00O(byteArrayOf(), 166))
            val streakContent = SpannableString(streakDisplay.toString())

            if (streakColor != 0) {
                for (i in streakParts.indices) {
                    val part = streakParts[i]
                    if (part == null) continue
                    val pos = streakDisplay.indexOf(part)
                    if (pos < 0) break
                    var start = pos
                    var end = start + part.length
                    ObfuscatedTextDecoder.setColorSpan(
                        streakColor,
                        streakContent,
                        start,
                        end,
                        33
                    )
                    ObfuscatedTextDecoder.setStyleSpan(
                        1,
                        streakContent,
                        start,
                        end,
                        33
                    )
                }
            }
            (fragment.binding as PhraseBinding).streakView.text = streakContent
        }
    }
}
