/*
 * Holds one shared Settings, reached as AppSettings.config.instance, whose debug flag is volatile
 * for reads across threads.
 */
package sdk.ad.core

/** 广告层的应用设置。 */
object AppSettings {

    class Settings {
        /** 是否打开广告 SDK 的调试输出。 */
        @Volatile
        var isDebugEnabled: Boolean = false
    }

    class Holder {
        val instance = Settings()
    }

    @JvmField
    val config = Holder()
}
