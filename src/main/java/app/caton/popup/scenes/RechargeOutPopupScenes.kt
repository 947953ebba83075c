package app.caton.popup.scenes

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.battery.BatteryMonitor
import app.data.dao.ActionItem
import app.data.dao.NamedGroup
import app.data.dao.TaskItem
import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder
import com.android.xpictsouf.tbctssquare.R
import kotlinx.coroutines.delay
import popup.scenes.manager.PopupScene
import java.util.concurrent.TimeUnit

class RechargeOutPopupScenes : PopupScene() {
    override fun getIconRes(): Int =
        R.drawable.ak2
    // 模拟续航时间
    private val remainingTime: String = run {
        // 模拟总可用时间为 27 小时 13 分钟，按当前电量比例折算
        val fullCapacity = BatteryMonitor.state.level
        val totalMillis = TimeUnit.HOURS.toMillis(27L) + TimeUnit.MINUTES.toMillis(13L)
        val minutesLeft = Math.round(totalMillis.toDouble() * fullCapacity / 100.0) / 1000L / 60L
        val hours = minutesLeft / 60L
        val minutes = minutesLeft - 60L * hours

        if (hours > 0) "$hours${ObfuscatedTextDecoder.decode(byteArrayOf(), 129)}$minutes" else "$minutes"
    }

    override fun buildScene():ActionItem {
        return ActionItem(
            4,
            StringDecoder.decrypt(byteArrayOf(), 202),
            ObfuscatedTextDecoder.decode(byteArrayOf(), 63),
            "",
            StringDecoder.decrypt(byteArrayOf(), 98),
            StringDecoder.decrypt(byteArrayOf(), 169),
            run {
                val content = "${ObfuscatedTextDecoder.decode(byteArrayOf(), 29)}${remainingTime}钟"
                val keys = arrayOf("${remainingTime}钟")
                val color = Color.parseColor(StringDecoder.decrypt(byteArrayOf(), 111))
                // 高亮剩余时间
                SpannableString(content).apply {
                    if (color != 0) {
                        for (key in keys) {
                            val start = content.indexOf(key)
                            if (start < 0) {
                                break
                            }
                            setSpan(ForegroundColorSpan(color), start, start + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            },
            ObfuscatedTextDecoder.decode(byteArrayOf(), 104),
            ""
        ).apply { 
            selection = 14
        }
    }

    override fun getExtra(): NamedGroup {
        return NamedGroup(
            ObfuscatedTextDecoder.decode(byteArrayOf(), 101),
            "",
            arrayListOf(
                TaskItem(ObfuscatedTextDecoder.decode(byteArrayOf(), 3)) {
                    getScene().setFooter(ObfuscatedTextDecoder.decode(byteArrayOf(), 16))
                    delay(700); true
                },
                TaskItem(StringDecoder.decrypt(byteArrayOf(), 67)) {
                    delay(700); true
                }
            )
        )
    }
}
