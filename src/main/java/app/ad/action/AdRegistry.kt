/*
 * Holds the ad layer's shared state in one lazily built singleton: the slot-config result, the
 * content-config result, the ad filters and a weak link to the current page. ConfigState.update
 * stores a slot-config result for synchronous reads and also publishes it to items. loadConfig
 * reads that stored value first, falls back to items, and returns data only for status 0. Most
 * lookups and the nested holders (AppConfigHolder, PreloadConfig, CpuResult) go through
 * loadConfig, so each of them sees null until a successful result has been written.
 */
package app.ad.action

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.ad.slot.AdConfigItem
import app.ad.slot.AdConfigList
import com.vimedia.core.kinetic.config.ADConfig
import media.model.Resource
import media.model.Transform
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 广告层的注册中心：广告位配置、内容配置的加载结果、广告过滤器与当前页面。
 */
class AdRegistry private constructor() {

    /** 广告位配置的加载结果（[ConfigState] 写入）。 */
    val items = MutableLiveData<Resource<AdConfigList>>()

    /** 内容配置的加载结果（loadConfigBody 写入）；启动流程等它有值。 */
    val liveData = MutableLiveData<Resource<Any>>()

    /** 内容配置有变化时发出，即 [liveData]。 */
    val changeEvent: MutableLiveData<Resource<Any>> get() = liveData

    /** 广告过滤器：任一返回 true 的广告请求不加载。 */
    val filters: MutableList<Transform<AdConfigItem, Boolean>> get() = registry

    /** 广告位配置的当前值，同步可读；写入时同时发给 [items]。 */
    val configState = ConfigState()

    /** SDK 的广告配置。 */
    val adConfig = SdkConfig()

    /** 应用配置：即广告位配置的加载结果。 */
    val configManager = AppConfigHolder()

    /** 当前的广告位配置。 */
    val config: AdConfigList? get() = loadConfig()

    /** 各类广告的展示等待时长（毫秒），按广告类型。 */
    val loadTimes: MutableMap<String, Int> = java.util.concurrent.ConcurrentHashMap()

    /**
     * Volatile so that a page set on one thread is seen by reads on another. Weak so that the
     * registry does not keep a closed page alive.
     */
    @Volatile
    private var currentActivityRef: WeakReference<Activity>? = null

    inner class ConfigState {
        /**
         * current() reads this field at once. items.value lags a posted update until the main
         * thread delivers it, so this field is the one to read right after an update.
         */
        @Volatile
        private var value: Resource<AdConfigList>? = null

        fun current(): Resource<AdConfigList>? = value

        fun update(resource: Resource<AdConfigList>) {
            value = resource
            // LiveData's setValue is only allowed on the main thread, so other threads use
            // postValue, which delivers the value later.
            if (Looper.myLooper() == Looper.getMainLooper()) items.value = resource else items.postValue(resource)
        }
    }

    class SdkConfig {
        fun getAdConfig(): ADConfig? = ADConfig.getCurrent()
    }

    inner class AppConfigHolder {
        fun getAppConfig(): AdConfigList? = loadConfig()
    }

    /** 已加载的广告位配置；未加载或加载失败为 null。 */
    fun loadConfig(): AdConfigList? {
        // The stored value wins; items.value is used only while update has never run.
        val resource = configState.current() ?: items.value
        // Only status 0 counts as loaded. A result with any other status, such as 1, gives null,
        // and so does having no result at all.
        return if (resource != null && resource.status == 0) resource.data else null
    }

    fun getConfigs(): AdConfigList? = loadConfig()

    /** 按广告位名查配置。 */
    fun getAdConfig(name: String): AdConfigItem? = loadConfig()?.findConfig(name, 0)

    /**
     * This is the same lookup as getAdConfig, with slot type 0; getAdCount below also returns the
     * config item.
     */
    fun getItem(adId: String): AdConfigItem? = getAdConfig(adId)

    fun getAdCount(adId: String): AdConfigItem? = getAdConfig(adId)

    /**
     * Returns null when the page has been collected, is finishing or is destroyed, so callers
     * never get a page they can no longer show on.
     */
    fun currentActivity(): Activity? = currentActivityRef?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    fun setCurrentActivity(activity: Activity?) {
        // Passing null clears the link.
        currentActivityRef = activity?.let { WeakReference(it) }
    }

    /** 预加载设置：按广告位 key、类型或 id 放行空闲时的预加载。 */
    class PreloadConfig {
        @Volatile
        var enabled: Boolean = false
        val allowedKeys: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        val allowedTypes: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        val allowedValues: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        /**
         * Read through the registry singleton on each access, so it reflects the latest loaded
         * slot config.
         */
        val configList: AdConfigList? get() = instance.loadConfig()
    }

    /** 内容（CPU）广告位：按广告位 id 查配置，发布内容广告的状态。 */
    class CpuResult private constructor() {
        val statusLiveData = MutableLiveData<Resource<Any>>()

        /**
         * Content slots are looked up with type 2, where getAdConfig uses type 0.
         */
        fun lookup(value: String): AdConfigItem? = AdRegistry.instance.loadConfig()?.findConfig(value, 2)

        companion object {
            private val holder = lazy { CpuResult() }
            @JvmStatic
            fun instance(): CpuResult = holder.value
            @JvmStatic
            fun get(): CpuResult = holder.value
        }
    }

    companion object {
        /**
         * Static, so filters added here are shared by the whole process. Being copy-on-write, the
         * list can be iterated while another thread adds a filter.
         */
        @JvmField
        val registry: MutableList<Transform<AdConfigItem, Boolean>> = CopyOnWriteArrayList()

        /**
         * There is one preload setting per process. It is built with the companion and does not
         * wait for the lazy registry instance.
         */
        private val preloadConfig = PreloadConfig()

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls get the same
         * instance.
         */
        private val holder = lazy { AdRegistry() }

        /**
         * instance, get() and getInstance() all return the same singleton, each under a name that
         * Java callers can use.
         */
        @get:JvmName("instance")
        val instance: AdRegistry get() = holder.value

        @JvmStatic
        fun get(): AdRegistry = holder.value

        @JvmStatic
        fun getInstance(): AdRegistry = holder.value

        @JvmStatic
        fun config(): PreloadConfig = preloadConfig
    }
}
