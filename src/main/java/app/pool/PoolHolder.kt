/*
 * Builds two weighted pickers on first access. One picks among five decoded string keys, and the
 * other picks among three GameAwardType values. Each pool is a Kotlin Lazy, so callers read
 * .value, and the default synchronized mode builds each picker at most once per holder.
 */
package app.pool

import app.debug.cache.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

/**
 * Weighted pools
 * 权重池
 */
class PoolHolder {
    /**
     * Primary weight pool
     * total weight: 130
     */
    @JvmField
    val primary = lazy {
        // The weights sum to 10+10+20+20+70 = 130, matching the total in the doc comment above.
        WeightedPicker<String>().apply {
            add(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 3)), 10)
            add(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 203)), 10)
            add(WeightedPicker.WeightedItem(ArrayStringDecoder.decode(byteArrayOf(), 137)), 20)
            add(WeightedPicker.WeightedItem(StringDecoder.decode(byteArrayOf(), 49)), 20)
            add(WeightedPicker.WeightedItem(ArrayStringDecoder.decode(byteArrayOf(), 212)), 70)
        }
    }

    /**
     * Secondary weight pool
     * total weight: 100
     */
    @JvmField
    val secondary = lazy {
        // The weights sum to 20+40+40 = 100, so GIFTBAG and GOLD each carry twice the weight of
        // REDPACKET.
        WeightedPicker<GameAwardType>().apply {
            add(WeightedPicker.WeightedItem(GameAwardType.REDPACKET), 20)
            add(WeightedPicker.WeightedItem(GameAwardType.GIFTBAG), 40)
            add(WeightedPicker.WeightedItem(GameAwardType.GOLD), 40)
        }
    }
}
