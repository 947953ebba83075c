/*
 * A contract for mapping a random value to an award tier and to an award amount.
 */
package app.game.award.impl

interface AwardRangeProvider {
    /** 获取所有奖励区间 (取值范围为随机金额) */
    val amountRanges: List<IntRange>

    /** 根据模拟随机金额确定当前处于哪个区间 */
    fun getTierIndex(randomValue: Float): Int

    /** 给定随机落点金额后，生成实际奖励金额 */
    fun randomAmount(amount: Float): Int
}
