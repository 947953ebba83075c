/*
 * Wraps a fixed Int in a Callable so each call returns that same value.
 */
package ads.settings

import java.util.concurrent.Callable

class ConstantIntCallable<V>(@JvmField val value: Int) : Callable<Int> {

    override fun call(): Int = value

}
