package app.remote.cfg.core.manager

import app.vendor.sdk.wrapper.core.listener.ConfigListener
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.config.ADConfig
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's remote configs: keeps the result of each config type, hands every result to the
 * [listeners], and asks for the buy channel.
 */
class CfgManager private constructor() {

    interface BuyChannelListener {
        fun onResult(module: String, result: String)
    }

    val listeners: MutableList<ConfigListener> = CopyOnWriteArrayList()

    /** The last result of each config type. */
    val results: MutableMap<CFGTYPE, CFGCODE> = ConcurrentHashMap()

    /** The ad config, once the SDK holds one. */
    val adConfig: ADConfig?
        get() = ADConfig.getCurrent()

    /** The mm config, once it was loaded. */
    @Volatile
    var mmConfig: Any? = null

    @Volatile
    var initConfig: InitConfig? = null

    fun onConfigResult(type: CFGTYPE, code: CFGCODE) {
        results[type] = code
        for (listener in listeners) {
            listener.onConfigResult(type, code)
        }
    }

    /** Asks the SDK for the buy channel; the answer goes to [listener]. */
    fun requestBuyChannel(listener: BuyChannelListener) {
        listener.onResult(MODULE_BUY_CHANNEL, Utils.getBuyChannel() ?: "")
    }

    companion object {
        const val MODULE_BUY_CHANNEL = "buyChannel"

        private val manager by lazy { CfgManager() }

        @JvmStatic
        fun getInstance(): CfgManager = manager
    }
}
