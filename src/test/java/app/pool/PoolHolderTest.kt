/*
 * Samples the weighted pools built by PoolHolder. The secondary pool is drawn 20,000 times, and
 * each award type's share must land within 0.03 of its weight. The primary pool must return a
 * non-null entry on each of 1,000 draws.
 */
package app.pool

import com.mc.cpyr.lib_common.dialog.GameAwardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class PoolHolderTest {

    @Test
    fun awardPoolPicksEachKindByItsWeight() {
        val pool = PoolHolder().secondary.value
        val picks = 20_000
        val counts = HashMap<GameAwardType, Int>()
        repeat(picks) {
            // pick returns a wrapper whose value is the award type. The map starts empty, so the
            // elvis gives 0 the first time a type is seen.
            val award = pool.pick()!!.value
            counts[award] = (counts[award] ?: 0) + 1
        }
        // weights 20 : 40 : 40 of 100
        assertEquals(0.2, counts.getValue(GameAwardType.REDPACKET).toDouble() / picks, 0.03)
        // For a weight of 0.4, 20,000 picks expect 8,000 hits, and the 0.03 band accepts anything
        // from 7,400 to 8,600.
        assertEquals(0.4, counts.getValue(GameAwardType.GIFTBAG).toDouble() / picks, 0.03)
        assertEquals(0.4, counts.getValue(GameAwardType.GOLD).toDouble() / picks, 0.03)
    }

    @Test
    fun everyPickOfThePrimaryPoolLandsOnAnEntry() {
        val pool = PoolHolder().primary.value
        repeat(1_000) {
            assertNotNull(pool.pick())
        }
    }
}
