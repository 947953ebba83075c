/*
 * Exercises WeightedPicker, which draws items in proportion to integer weights from a given
 * Random. It also exercises DateFormatter.isDifferentDay, which tells whether a saved time falls
 * on a day other than today. The first test draws with a fixed seed, so its counts repeat from run
 * to run.
 */
package app.game

import app.anim.fly.DateFormatter
import app.debug.cache.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import kotlin.random.Random

/** The rules the games share: weighted picks and the daily reset of saved game configs. */
@RunWith(RobolectricTestRunner::class)
class GameRulesTest {

    @Test
    fun weightedPicksFollowTheirWeights() {
        // the scratch card's award pool: red packet 20, gift bag 40, gold 40
        val picker = WeightedPicker<GameAwardType>(Random(7))
        picker.add(WeightedPicker.WeightedItem(GameAwardType.REDPACKET), 20)
        picker.add(WeightedPicker.WeightedItem(GameAwardType.GIFTBAG), 40)
        picker.add(WeightedPicker.WeightedItem(GameAwardType.GOLD), 40)
        val counts = HashMap<GameAwardType, Int>()
        // The weights total 100, so 10000 draws should give about 2000, 4000 and 4000, each
        // allowed 250 either way.
        repeat(10000) {
            val item = picker.pick()!!
            counts[item.value] = (counts[item.value] ?: 0) + 1
        }
        assertEquals(2000.0, counts[GameAwardType.REDPACKET]!!.toDouble(), 250.0)
        assertEquals(4000.0, counts[GameAwardType.GIFTBAG]!!.toDouble(), 250.0)
        assertEquals(4000.0, counts[GameAwardType.GOLD]!!.toDouble(), 250.0)
    }

    @Test
    fun aPickCarriesItsWeightAndAnEmptyPoolGivesNone() {
        // No seed is given; each draw here has only one possible answer, so the random source does
        // not matter.
        val picker = WeightedPicker<IntRange>()
        assertNull(picker.pick())
        // An item of weight 0 is never picked, so a pool holding only it still gives null.
        picker.add(WeightedPicker.WeightedItem(IntRange(20, 50)), 0)
        assertNull(picker.pick())
        picker.add(WeightedPicker.WeightedItem(IntRange(150, 200)), 25)
        // With the zero-weight range still in the pool, the only possible pick is the one of
        // weight 25, and the pick keeps that weight.
        val item = picker.pick()!!
        assertEquals(IntRange(150, 200), item.value)
        assertEquals(25, item.weight)
    }

    @Test
    fun savedConfigsResetOnAnotherDayOnly() {
        val now = Calendar.getInstance()
        assertFalse(DateFormatter.isDifferentDay(now.timeInMillis))
        // null does not count as a different day.
        assertFalse(DateFormatter.isDifferentDay(null))
        // now is cloned before each shift, so every check starts from the current time.
        val yesterday = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
        assertTrue(DateFormatter.isDifferentDay(yesterday.timeInMillis))
        // the same day of the year, a year ago, is another day as well
        val lastYear = (now.clone() as Calendar).apply { add(Calendar.YEAR, -1) }
        assertTrue(DateFormatter.isDifferentDay(lastYear.timeInMillis))
    }
}
