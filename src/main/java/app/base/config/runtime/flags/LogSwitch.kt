package app.base.config.runtime.flags

/** How much detail the debug log takes: detail up to [level] is logged; 0, the default, logs none. */
object LogSwitch {

    @JvmStatic
    var level: Int = 0

    @JvmStatic
    fun isEnabled(detail: Int): Boolean = detail <= level
}
