package sdk.config.build.flags.debug

/** 调试构建开关：为 true 时把应用的调试设置交给广告 SDK。 */
object DebugFlags {
    @JvmField
    var debug: Boolean = false
}
