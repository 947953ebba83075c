package app.debug.cache

import kotlin.random.Random

/**
 * Picks one of its items at random, each with a chance in proportion to its weight.
 */
class WeightedPicker<T>(private val random: Random = Random.Default) {

    class WeightedItem<T>(val value: T) {
        var weight: Int = 0
    }

    private val items = ArrayList<WeightedItem<T>>()
    private var totalWeight = 0

    fun add(item: WeightedItem<T>, weight: Int) {
        if (weight <= 0) return
        item.weight = weight
        items.add(item)
        totalWeight += weight
    }

    /** The picked item, or null while the picker holds none. */
    fun pick(): WeightedItem<T>? {
        if (totalWeight <= 0) return null
        var point = random.nextInt(totalWeight)
        for (item in items) {
            point -= item.weight
            if (point < 0) return item
        }
        return items.last()
    }
}
