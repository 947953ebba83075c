package ads.control

/** The switch that turns the SDK content tab off: while it is on, the tab container loads no SDK tab. */
object SwitchConfig {

    @Volatile
    @JvmStatic
    var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
