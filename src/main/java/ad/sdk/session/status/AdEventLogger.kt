/*
 * Turns mediation ad callbacks for one placement into log lines and status changes on the
 * inherited AdStatusTracker. Each callback logs a decoded message followed by adInfo() under
 * logTag, then calls updateStatus with the matching AdStatus. The two show-failure paths skip the
 * status change while ShowFailureReportSwitch is on, so they only log in that case. closeAd and
 * onError also pass a reason string to updateStatus, while the plain callbacks pass only a status.
 */
package ad.sdk.session.status

import app.ad.action.AdTagProvider
import app.logging.Logger
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import support.text.StringDecoder
import app.text.bytes.ByteStrings
import app.security.text.codec.ObfuscatedTextDecoder
import ad.mediation.api.callback.AdError
import ad.mediation.api.callback.listener.AdEventCallback

open class AdEventLogger(val placement: String) : AdStatusTracker() , AdEventCallback {

    /**
     * Every log line from this instance uses this tag, which ends with the placement followed by a
     * closing bracket.
     */
    val logTag = ByteStrings.decode(byteArrayOf(), 157) + placement + "]"

    override fun onShow(param: ADParam?) {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 114)).append(adInfo())
        Logger.info(AdTagProvider, logTag, ObfuscatedTextDecoder.finishDecoded(byteArrayOf(), 229, builder))
        updateStatus(AdStatus.SHOW_SUCCESS)
    }

    override fun onShowError(param: ADParam?, error: AdError?) {
        // A null error is printed as the text null, because a Kotlin template writes null
        // references that way.
        Logger.info(AdTagProvider, logTag, "${ByteStrings.decode(byteArrayOf(), 166)}${adInfo()}${ByteStrings.decode(byteArrayOf(), 228)}${error?.describe()}")
        // While the switch returns true, a show error is only logged and the tracked status stays
        // as it was.
        if (!ShowFailureReportSwitch.get()) {
            updateStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun onClick(param: ADParam?) {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 204)).append(adInfo())
        Logger.info(AdTagProvider, logTag, ObfuscatedTextDecoder.finishDecoded(byteArrayOf(), 166, builder))
        updateStatus(AdStatus.CLICK)
    }

    override fun onReward(param: ADParam?) {
        val builder = StringBuilder().append(ByteStrings.decode(byteArrayOf(), 120)).append(adInfo())
        Logger.info(AdTagProvider, logTag, ObfuscatedTextDecoder.finishDecoded(byteArrayOf(), 189, builder))
        updateStatus(AdStatus.REWARD)
    }

    override fun onClose(param: ADParam?) {
        val builder = StringBuilder().append(ByteStrings.decode(byteArrayOf(), 99)).append(adInfo())
        // Unlike the other callbacks, this one builds its message with appendDecoded rather than
        // finishDecoded.
        Logger.info(AdTagProvider, logTag, ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 62, builder))
        updateStatus(AdStatus.CLOSE)
    }

    /**
     * Closes with a reason, unlike onClose; callers that give no reason get the decoded default
     * string.
     */
    fun closeAd( error:String = ByteStrings.decode(byteArrayOf(), 223)) {
        val builder = StringBuilder().append(ByteStrings.decode(byteArrayOf(), 31)).append(adInfo())
        Logger.info(AdTagProvider, logTag, ObfuscatedTextDecoder.finishDecoded(byteArrayOf(), 239, builder))
        updateStatus(AdStatus.CLOSE, error)
    }

    override fun onError() {
        val builder = StringBuilder().append(ByteStrings.decode(byteArrayOf(), 19)).append(adInfo())
        Logger.info(AdTagProvider, logTag, ObfuscatedTextDecoder.finishDecoded(byteArrayOf(), 38, builder))
        // Error is the only show-side status here that is always recorded with a fixed reason
        // string.
        updateStatus(AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 126))
    }

    fun logFailure(error: AdError) {
        // Follows the same switch rule as onShowError, but takes a non-null error.
        Logger.info(AdTagProvider, logTag, StringDecoder.decode(byteArrayOf(), 129) + adInfo() + ByteStrings.decode(byteArrayOf(), 187) + error.describe())
        if (!ShowFailureReportSwitch.get()) {
            updateStatus(AdStatus.SHOW_FAILED)
        }
    }
}
