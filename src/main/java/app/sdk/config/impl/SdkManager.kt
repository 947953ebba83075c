package app.sdk.config.impl

import app.api.core.env.RuntimeEnv
import app.api.core.env.promote.state.PromoteState
import app.api.core.env.trace.StartupTrace
import app.api.core.sdk.SdkFeatures
import app.sdk.info.SdkInfo
import app.activity.tracker.storage.LogChannel as Logger
import app.base.util.startup.helper.StartupHelper
import app.feature.toggle.store.FeatureToggle
import app.remote.cfg.core.manager.CfgManager
import app.remote.cfg.core.manager.InitConfig
import app.remote.cfg.core.manager.SdkInitializer
import app.remote.cfg.core.manager.options.InitOptions
import app.remote.cfg.core.settings.BuildSettings
import app.remote.cfg.store.prefs.PrefStore
import app.sdk.ad.param.callback.SdkADParamCallback
import app.sdk.config.SdkCore
import app.sdk.config.promote.PromoteManager
import app.sdk.config.promote.PromoteObserver
import app.sdk.core.AppState
import app.sdk.core.ScreenAdaptListener
import app.activity.tracker.storage.LogChannel
import app.sdk.core.track.event.logEvent
import strings.codec.StringCodec
import common.live.LiveValue
import textcodec.keyed.TextDecoder

import android.app.Activity
import android.app.Application
import android.content.Context

import com.vimedia.ad.common.ADManager
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.CoreNative
import com.vimedia.track.TrackManager

import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import me.jessyan.autosize.AutoSizeConfig

/**
 * Implements SdkInfo on top of CfgManager, Utils and the native core; init must run first, because
 * getDeviceId, getLsn, getOaid and rawLsn return an empty string and log an error until the
 * initialized flag is set.
 */
internal class SdkManager : SdkInfo {

    /**
     * Set once by init through compareAndSet and read by the gated getters; it never goes back to
     * false in this class.
     */
    @JvmField val initialized = AtomicBoolean(false)
    /**
     * Both buy-channel fields stay empty until the buy-channel listener in init runs, so
     * currentBuyChannel and currentBuyChannel2 can return "" early on.
     */
    @JvmField var buyChannel: String = ""
    @JvmField var buyChannel2: String = ""
    /**
     * Receives one posted result from the buy-channel listener; callers observe it through
     * buyChannelMatched.
     */
    @JvmField val validChannel = LiveValue<Boolean>()
    @JvmField val featureFlags = FeatureFlags()

    companion object {
        init {
            StringCodec.decode(byteArrayOf(), 61)
        }
    }

    fun configManager(): CfgManager = CfgManager.getInstance()

    override fun init(appContext: Context) {
        // Only the first caller wins the compareAndSet; any repeated or concurrent call returns
        // here, so the setup below runs at most once per instance.
        if (!initialized.compareAndSet(false, true)) return

        StartupTrace.mark(TextDecoder.decode(byteArrayOf(), 141))
        val engine = SdkCore.getInstance()
        engine.attach(appContext.applicationContext as Application)
        ADManager.getInstance().setADParamCallback(SdkADParamCallback())

        CfgManager.getInstance().let { cfg ->
            val cfgListCallback = app.ad.sdk.SdkManager.instance.ConfigCallback()
            cfg.listeners.add(cfgListCallback)
            // Replays success for ad and mm configs that are already loaded, since the callback
            // would otherwise never hear about them.
            if (cfg.adConfig != null) cfgListCallback.onConfigResult(CFGTYPE.CTYPE_AD, CFGCODE.SUCCESS)
            if (cfg.mmConfig != null) cfgListCallback.onConfigResult(CFGTYPE.CTYPE_MM, CFGCODE.SUCCESS)
        }

        // All four options are turned off before SdkInitializer.start receives them inside an
        // InitConfig.
        InitOptions().apply {
            enableDebug = false
            enableLog = false
            enableTest = false
            enableStrict = false
        }.let { options ->
            SdkInitializer.start(appContext, InitConfig(options, null))
        }

        // The environment is stored first because the block below passes AppState's env to
        // StartupHelper before starting it.
        AppState.getInstance().env = RuntimeEnv.get()
        AppState.getInstance().apply {
            // Screen adaptation is set up only once
            if (adaptApplied.current() != true) {
                StartupHelper.getInstance().env = env
                StartupHelper.getInstance().start()
                logEvent(
                    LogChannel,
                    TextDecoder.decode(byteArrayOf(), 173),
                    TextDecoder.decode(byteArrayOf(), 95)
                )
                AutoSizeConfig.getInstance().setOnAdaptListener(ScreenAdaptListener())
                // Each class name is loaded by reflection; a name that fails to load maps to null
                // and is skipped, so one bad name does not stop the rest.
                listOf<String>()
                    .map { className ->
                        try {
                            Class.forName(className)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    .forEach { clazz ->
                        if (clazz != null)
                            AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(
                                clazz
                            )
                    }

                // Recording the flag makes later passes through this block skip the
                // screen-adaptation setup.
                adaptApplied.update(true)
                logEvent(
                    LogChannel,
                    StringCodec.decode(byteArrayOf(), 215),
                    StringCodec.decode(byteArrayOf(), 36)
                )
            }
        }

        // Fetches the PromoteManager singleton and throws NullPointerException if it is null.
        Objects.requireNonNull(PromoteManager.getInstance())
        // The promote-status observer is attached only while the feature toggle is enabled.
        if (FeatureToggle.isEnabled()) {
            PromoteState.getInstance().status.observe(PromoteObserver)
        }

        val cfg = CfgManager.getInstance()
        val listener = object : CfgManager.BuyChannelListener {
            override fun onResult(module: String, result: String) {
                // Null channels from Utils become "", so both fields are never null.
                buyChannel = Utils.getBuyChannel() ?: ""
                buyChannel2 = Utils.getBuyChannel2() ?: ""
                // An empty channel is invalid; for example, buyChannel "" gives valid false
                // without comparing against the two decoded values.
                val valid = buyChannel.isNotEmpty() &&
                        buyChannel != TextDecoder.decode(byteArrayOf(), 112) &&
                        buyChannel != TextDecoder.decode(byteArrayOf(), 18)
                validChannel.post(valid)
                Logger.debug(
                    StringCodec.decode(byteArrayOf(), 145) + buyChannel +
                            StringCodec.decode(byteArrayOf(), 199) + buyChannel2 +
                            TextDecoder.decode(byteArrayOf(), 184) + valid
                )
            }
        }
        // When matching is off, the listener runs at once on this thread with "notMatch"
        // arguments, which onResult ignores while it reads the channels from Utils.
        if (!BuildSettings.getInstance().matchBuyChannel) {
            listener.onResult("notMatch", "notMatch")
        } else {
            // Otherwise CfgManager decides when onResult is called.
            cfg.requestBuyChannel(listener)
        }
    }

    override fun provideFeatures(): SdkFeatures = featureFlags

    override fun currentBuyChannel2(): String = buyChannel2

    /**
     * Unlike getLsn, this skips the cached value and reads Utils.get_lsn directly once
     * initialized.
     */
    override fun rawLsn(): String {
        if (!initialized.get())
            return "".also {
                Logger.error(
                    StringCodec.decode(byteArrayOf(), 71),
                    StringCodec.decode(byteArrayOf(), 205)
                )
            }
        return Utils.get_lsn()
    }

    /**
     * Each config-status getter asks CfgStatus for its own CFGTYPE; the returned code is passed
     * through unchanged.
     */
    override fun mmConfigStatus(): Int = CfgStatus.statusOf(CFGTYPE.CTYPE_MM)

    override fun netState(): Int = Utils.get_net_state()

    override fun gameConfigStatus(): Int = CfgStatus.statusOf(CFGTYPE.CTYPE_GAME)

    override fun onActivityCreated(activity: Activity) {}

    override fun setAppExtra(extra: String) {
        // Throws if the CfgManager singleton is null; otherwise the extra is stored under the
        // "sdk_app_extra" preference key.
        Objects.requireNonNull(CfgManager.getInstance())
        PrefStore.putString("sdk_app_extra", extra)
    }

    override fun updateAdConfig() {
        configManager()
        // Asks the native core to refresh the ad config; mm-channel updates go through
        // nativeUpdateMMChl the same way.
        CoreNative.nativeUpdateADCfg()
    }

    override fun adConfigStatus(): Int = CfgStatus.statusOf(CFGTYPE.CTYPE_AD)

    override fun currentBuyChannel(): String = buyChannel

    override fun buyChannelMatched(): LiveValue<Boolean> = validChannel

    override fun updateMmChannel() {
        configManager()
        CoreNative.nativeUpdateMMChl()
    }

    override fun xyxConfigStatus(): Int = CfgStatus.statusOf(CFGTYPE.CTYPE_XYX)

    override fun setActiveFlag(flag: Int) {

        // The flag is forwarded unchanged to TrackManager.
        TrackManager.getInstance().setActiveFlag(flag)

    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    /**
     * These identity getters are not gated by the initialized flag and return whatever Utils
     * reports.
     */
    override fun getAppId(): String = Utils.get_appid()

    override fun getAppKey(): String = Utils.get_appkey()

    override fun getAppName(): String = Utils.get_appname()

    override fun getAppVersion(): String = Utils.get_app_ver()

    override fun getChannel(): String = Utils.getChannel()

    /**
     * Before init this logs an error and returns ""; afterwards a null IMEI from Utils becomes "".
     */
    override fun getDeviceId(): String {
            if (!initialized.get())
                return "".also {
                    Logger.error(
                        StringCodec.decode(byteArrayOf(), 7),
                        TextDecoder.decode(byteArrayOf(), 209)
                    )
                }
            return Utils.get_fixImei() ?: ""
        }

    override fun getLsn(): String {
            if (!initialized.get())
                return "".also {
                    Logger.error(
                        StringCodec.decode(byteArrayOf(), 233),
                        TextDecoder.decode(byteArrayOf(), 139)
                    )
                }
            return run {
                // An exception from the cached lookup is turned into "", which then falls through
                // to the fresh value.
                val cachedLsn: String? = try {
                    Utils.get_c_lsn()
                } catch (e: Exception) {
                    ""
                }
                // A null or empty cached value falls back to Utils.get_lsn; for example, a cache
                // of "" returns the freshly read LSN.
                cachedLsn.takeUnless { it.isNullOrEmpty() } ?: Utils.get_lsn()
            }
        }

    override fun getOaid(): String {
            // Gated the same way as getDeviceId: "" plus a logged error until init has run.
            if (!initialized.get())
                return "".also {
                    Logger.error(
                        StringCodec.decode(byteArrayOf(), 188),
                        StringCodec.decode(byteArrayOf(), 137)
                    )
                }
            return Utils.get_oaid()
        }

    override fun getPackageName(): String = Utils.get_package_name()

    override fun getProjectId(): String = Utils.get_prjid()
}
