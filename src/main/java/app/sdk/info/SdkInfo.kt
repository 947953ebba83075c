package app.sdk.info

import android.app.Activity
import android.content.Context
import app.api.core.sdk.SdkFeatures
import common.live.LiveValue
import common.observe.ObservableValue

/**
 * What the app knows of itself and its SDK: ids, channel and device values, the SDK's config
 * states, and the activity events handed to it. The default build's implementation
 * (AppInfoImpl) and the SDK manager (app.sdk.config.impl.SdkManager) each give their own
 * part; a member one of them leaves out gives the value of "nothing known".
 */
interface SdkInfo {

    fun init(context: Context)

    fun getAppId(): String

    fun getAppKey(): String

    fun getAppName(): String

    fun getAppVersion(): String

    fun getChannel(): String

    fun getDeviceId(): String

    fun getLsn(): String

    fun getOaid(): String

    fun getPackageName(): String

    fun getProjectId(): String

    fun onActivityCreated(activity: Activity)

    fun getAuthToken(): String = ""

    fun getRegion(): String = ""

    fun getSdkVersion(): Int = -1

    fun getStatusCode(): Int = 0

    fun getUserId(): String = ""

    fun getMaxSize(): Int = 0

    fun getRetryCount(): Int = 0

    fun getTimeoutMs(): Int = 0

    fun setLogLevel(level: Int) {}

    fun setUserTag(userTag: String) {}

    fun release() {}

    fun getFeatureFlags(): FeatureFlags? = null

    fun onActivityStarted(activity: Activity) {}

    fun onActivityResumed(activity: Activity) {}

    fun onActivityPaused(activity: Activity) {}

    fun onActivityDestroyed(activity: Activity) {}

    fun onAppForeground() {}

    fun getPrivacyConsent(): ObservableValue<Boolean>? = null

    fun provideFeatures(): SdkFeatures? = null

    fun currentBuyChannel(): String = ""

    fun currentBuyChannel2(): String = ""

    fun buyChannelMatched(): LiveValue<Boolean>? = null

    fun rawLsn(): String = getLsn()

    fun netState(): Int = -1

    fun adConfigStatus(): Int = -1

    fun mmConfigStatus(): Int = -1

    fun gameConfigStatus(): Int = -1

    fun xyxConfigStatus(): Int = -1

    fun setAppExtra(extra: String) {}

    fun updateAdConfig() {}

    fun updateMmChannel() {}

    fun setActiveFlag(flag: Int) {}
}
