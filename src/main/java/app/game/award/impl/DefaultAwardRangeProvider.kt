/*
 * A fixed-table provider. It holds six amount ranges and splits a random value between 0 and 90
 * into six bands. One lookup returns the band's index, and the other draws a small amount from
 * that band.
 */
package app.game.award.impl

import kotlin.random.Random

class DefaultAwardRangeProvider : AwardRangeProvider {

    override val amountRanges: List<IntRange> = listOf(
        400..600,
        300..400,
        200..300,
        100..200,
        30..50,
        10..25
    )

    /**
     * Bounds are inclusive and the first match wins, so 40.0 gives 0 and 45.0 gives 1; negatives,
     * values above 90 and NaN fall through to 5.
     */
    override fun getTierIndex(randomValue: Float): Int = when {
        randomValue in 0.0f..40.0f   -> 0
        randomValue in 40.0f..50.0f  -> 1
        randomValue in 50.0f..60.0f  -> 2
        randomValue in 60.0f..70.0f  -> 3
        randomValue in 70.0f..80.0f  -> 4
        randomValue in 80.0f..90.0f  -> 5
        else                        -> 5
    }

    /**
     * Uses the same bands, so 65.0 draws from 2..3, 75.0 always gives 2, and anything outside
     * 0..90 gives 1.
     */
    override fun randomAmount(randomValue: Float): Int = when {
        randomValue in 0.0f..40.0f   -> (7..15).random(Random.Default)
        randomValue in 40.0f..50.0f  -> (3..7).random(Random.Default)
        randomValue in 50.0f..60.0f  -> (2..5).random(Random.Default)
        randomValue in 60.0f..70.0f  -> (2..3).random(Random.Default)
        randomValue in 70.0f..80.0f  -> 2
        randomValue in 80.0f..90.0f  -> (1..2).random(Random.Default)
        else                        -> 1
    }
}
