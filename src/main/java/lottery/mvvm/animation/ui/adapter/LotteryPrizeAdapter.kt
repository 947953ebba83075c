/*
 * Binds each SyncConfig.Segment into a list row: a progress label with a colored tail, a button
 * whose background, text and enabled state follow the segment's state, an icon chosen by startRow,
 * and a label built around length. The button view R.id.qje is registered as a child click target,
 * so LotteryItemClickListener receives its taps, and only rows with reversed set leave that button
 * enabled.
 */
package lottery.mvvm.animation.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.text.bytes.ByteStrings
import com.android.xpictsouf.tbctssquare.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.sync.config.SyncConfig
import o000Oo0O.oO0OooOO.o0o000oO

class LotteryPrizeAdapter(data: List<SyncConfig.Segment>) :
    BaseQuickAdapter<SyncConfig.Segment, BaseViewHolder>(R.layout.qd4, data.toMutableList()){
    init {
        addChildClickViewIds(R.id.qje)
    }

    override fun convert(holder: BaseViewHolder, item: SyncConfig.Segment) {
        // For startRow 2, startCol 3 and length 5, the label reads 2, then the decoded separator,
        // then 3/5.
        val curLevelStr = "${item.startRow}${o0o000oO.oOOOO00O(byteArrayOf(), 170)}${item.startCol}/${item.length}"

        val spannableStr = SpannableString(curLevelStr)
        if (item.startCol == item.length) {
            // 高亮显示
            val greenColor = ContextCompat.getColor(context, R.color.lfo)
            // If the searched text is absent, indexOf returns -1, so the span starts at 0 and
            // colors the whole label.
            val startIndex = curLevelStr.indexOf(ByteStrings.decode(byteArrayOf(), 132), 0, false)
            spannableStr.setSpan(ForegroundColorSpan(greenColor), startIndex + 1, curLevelStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // 不高亮显示
            val grayColor = ContextCompat.getColor(context, R.color.ko6)
            val startIndex = curLevelStr.indexOf(o0o000oO.oOOOO00O(byteArrayOf(), 30), 0, false)
            spannableStr.setSpan(ForegroundColorSpan(grayColor), startIndex + 1, curLevelStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.setText(R.id.erk, spannableStr)

        // reversed takes priority, so such a row is enabled even when startCol equals length,
        // while the other two states are disabled.
        if(item.reversed) {
            holder.setBackgroundResource(R.id.qje, R.drawable.b9k)
                .setText(R.id.qje, ByteStrings.decode(byteArrayOf(), 23))
                .setEnabled(R.id.qje, true)
        }
        else if(item.startCol == item.length) {
            holder.setBackgroundResource(R.id.qje, R.drawable.kcy)
                .setText(R.id.qje, ByteStrings.decode(byteArrayOf(), 246))
                .setEnabled(R.id.qje, false)
        } else {
            holder.setBackgroundResource(R.id.qje, R.drawable.b9k)
                .setText(R.id.qje, ByteStrings.decode(byteArrayOf(), 143))
                .setEnabled(R.id.qje, false)
        }

        if (item.startRow == 1) { // 根据不同的level设置不同的图标
            holder.setImageResource(R.id.egi, R.drawable.zcw)
        } else {
            holder.setImageResource(R.id.egi, R.drawable.qgl)
        }

        holder.setText(R.id.sz2, o0o000oO.oOOOO00O(byteArrayOf(), 125) + item.length + o0o000oO.oOOOO00O(byteArrayOf(), 191))
    }
}
