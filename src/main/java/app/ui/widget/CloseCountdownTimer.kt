/*
 * Drives a CountDownCloseView's countdown. Each tick logs the remaining time, shows the view's
 * current second count and decrements it. On finish it swaps the countdown text for the close icon
 * and enables the view.
 */
package app.ui.widget

import android.os.CountDownTimer
import app.util.text.codec.bytes.ArrayStringDecoder
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import support.text.StringDecoder

class CloseCountdownTimer(private val view: CountDownCloseView, timeInMillis: Long, countDownInterval: Long) : CountDownTimer(timeInMillis, countDownInterval) {

    override fun onTick(timeRemaining: Long) {
        // 记录日志
        CountDownCloseView.getLogOf(view).log(ArrayStringDecoder.decode(byteArrayOf(), 109) + timeRemaining)

        // 更新倒计时文本
        view.countdownText.text = view.countDownSeconds.toString()
        // The text shows the count before decrementing, so a view starting at 5 shows 5, then 4,
        // and so on. The count comes from the view, not from timeRemaining.
        view.countDownSeconds--
    }

    override fun onFinish() {
        // 记录日志
        CountDownCloseView.getLogOf(view).log(StringDecoder.decode(byteArrayOf(), 133))

        // 倒计时结束，显示关闭图标
        view.countdownText.visibility = android.view.View.GONE
        view.closeIcon.visibility = android.view.View.VISIBLE
        cancel()

        // 启用关闭功能
        view.setEnabled(true)
    }
}
