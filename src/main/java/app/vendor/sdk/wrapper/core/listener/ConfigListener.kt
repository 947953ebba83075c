/*
 * Callback for an SDK config result; either argument may be null.
 */
package app.vendor.sdk.wrapper.core.listener

import com.vimedia.core.kinetic.api.Constant

/** SDK 的某类配置取到（或没取到）时的回调。 */
interface ConfigListener {
    fun onConfigResult(cfgtype: Constant.CFGTYPE?, cfgcode: Constant.CFGCODE?)
}
