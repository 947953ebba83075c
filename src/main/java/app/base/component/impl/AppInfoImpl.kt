/*
 * Implements SdkInfo with values taken from the app's manifest meta-data, its own PackageManager
 * entry, decoded constants or fixed numbers. Every lookup goes through baseAppComponent.context(),
 * so that context must be ready before any getter runs. The meta-data getters pass a default to
 * readMetaDataOrDefault. Both package lookups return an empty string when the package is not
 * found. init only publishes a Resource to AdRegistry, while logging, tagging, release and the
 * activity callbacks do nothing. Flags come from one NoOpFlags instance, and consent comes from an
 * observable that starts false.
 */
package app.base.component.impl

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.ad.action.AdRegistry
import app.text.bytes.ByteStrings
import media.model.Resource
import app.runtime.MetaDataReader
import app.framework.core.common.base.global.baseAppComponent
import app.sdk.info.FeatureFlags
import app.sdk.info.SdkInfo
import common.observe.ObservableValue
import support.text.StringDecoder

internal class AppInfoImpl : SdkInfo {
    /**
     * Reads a meta-data entry under a decoded key and falls back to an empty string; getAppKey and
     * getProjectId work the same way with other keys.
     */
    override fun getAppId(): String {
        return  MetaDataReader
            .readMetaDataOrDefault(
                context = baseAppComponent.context(),
                metaDataName =  StringDecoder.decode(byteArrayOf(), 239),
                default = "",
            )
    }

    override fun getAppKey(): String {
        return MetaDataReader
            .readMetaDataOrDefault(
                context = baseAppComponent.context(),
                metaDataName = ByteStrings.decode(byteArrayOf(), 61),
                default = "",
            )
    }

    /**
     * Loads the label of this app's own package. On NameNotFoundException it prints the stack
     * trace and returns an empty string.
     */
    override fun getAppName(): String {
        val context  = baseAppComponent.context()
        val packageName = context.packageName
        var desc: CharSequence = ""
        try {
            val pm: PackageManager = context.packageManager
            // Flag 0 asks for no extra package data, because only applicationInfo and versionName
            // are read.
            val packageInfo: PackageInfo = pm.getPackageInfo(packageName, 0)
            desc = packageInfo.applicationInfo!!.loadLabel(pm)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return desc.toString()
    }

    override fun getAppVersion(): String {
        val context = baseAppComponent.context()
        val packageName = context.packageName
        var desc = ""
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(packageName, 0)
            // versionName may be null, and that case becomes an empty string.
            desc = packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return desc
    }

    override fun getAuthToken(): String {
        return ""
    }

    /**
     * Unlike the other meta-data getters, this one falls back to a decoded default string instead
     * of an empty one.
     */
    override fun getChannel(): String {
        return MetaDataReader
            .readMetaDataOrDefault(
                context = baseAppComponent.context(),
                metaDataName = ByteStrings.decode(byteArrayOf(), 213),
                default = StringDecoder.decode(byteArrayOf(), 206),
            )
    }

    /**
     * Returns a decoded constant rather than querying the device.
     */
    override fun getDeviceId(): String {
        return StringDecoder.decode(byteArrayOf(), 30)
    }

    override fun getLsn(): String {
        return StringDecoder.decode(byteArrayOf(), 160)
    }

    override fun getOaid(): String {
        return ""
    }

    override fun getPackageName(): String {
        return baseAppComponent.context().packageName
    }

    override fun getProjectId(): String {
        return MetaDataReader
            .readMetaDataOrDefault(
                context = baseAppComponent.context(),
                metaDataName = ByteStrings.decode(byteArrayOf(), 21),
                default = "",
            )
    }

    /**
     * Region returns the same value as getLsn, so changing one changes both.
     */
    override fun getRegion(): String {
        return getLsn()
    }

    /**
     * The numeric getters down to getTimeoutMs return fixed constants, so changing one alters what
     * every SdkInfo caller sees.
     */
    override fun getSdkVersion(): Int {
        return -1
    }

    override fun getStatusCode(): Int {
        return 4
    }

    override fun getUserId(): String {
        return ""
    }

    override fun getMaxSize(): Int {
        return 2
    }

    override fun getRetryCount(): Int {
        return 3
    }

    override fun getTimeoutMs(): Int {
        return 1
    }

    /**
     * Ignores the given context and sets AdRegistry's items to a Resource built from 1 and a
     * decoded string. Each call sets that value again.
     */
    override fun init(context: Context) {
        // Publishes an initial resource state to the registry
        AdRegistry.Companion.getInstance().items.setValue(Resource(1, ByteStrings.decode(byteArrayOf(), 178)))
    }

    override fun setLogLevel(level: Int) {

    }

    override fun setUserTag(userTag: String) {

    }

    override fun release() {

    }

    /**
     * The flags property is initialised at construction, before any call can reach this getter,
     * even though it is declared further down.
     */
    override fun getFeatureFlags(): FeatureFlags {
        return flags
    }

    /**
     * Consent starts false, and nothing in this class sets it afterwards.
     */
    private val agreementState = ObservableValue(false)

    override fun onActivityCreated(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onAppForeground() {
    }

    /**
     * Returns the same observable every time, so all observers share one consent state.
     */
    override fun getPrivacyConsent(): ObservableValue<Boolean> {
        return agreementState
    }

    private val flags: FeatureFlags = NoOpFlags()
}
