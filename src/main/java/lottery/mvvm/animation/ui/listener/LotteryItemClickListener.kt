/*
 * Handles taps on a stage row's button: it fires a tracking event chosen by position 0, 1 or 2
 * (none for later rows), clears the row's reversed flag, rebinds the row, then reports the
 * position to the view's itemClickListener if one is set.
 */
package lottery.mvvm.animation.ui.listener

import android.view.View
import app.storage2.EventTracker
import com.android.xpictsouf.tbctssquare.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryView

class LotteryItemClickListener(val lotteryView: LotteryView) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.qje -> {
                if (position == 0) {
                    EventTracker.trackAppOpen()
                } else if (position == 1) {
                    EventTracker.trackAdShow()
                } else if (position == 2) {
                    EventTracker.trackPageExit()
                }
                // stageItems must share the adapter's indexing, and after the rebind the cleared
                // flag leaves the button disabled.
                lotteryView.stageItems[position].reversed = false
                adapter.notifyItemChanged(position)
                lotteryView.itemClickListener?.onIndexChanged(position)
            }
        }
    }
}
