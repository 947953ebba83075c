package app.sdk.config.impl

import app.remote.cfg.core.manager.CfgManager
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

/** The status of one type of SDK config: 1 loaded, 0 failed, -1 not reported yet. */
object CfgStatus {

    @JvmStatic
    fun statusOf(type: CFGTYPE): Int {
        val code = CfgManager.getInstance().results[type] ?: return -1
        return if (code == com.vimedia.core.kinetic.api.Constant.CFGCODE.SUCCESS) 1 else 0
    }
}
