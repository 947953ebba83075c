/*
 * Shows a full-screen, undimmed, transparent dialog that either hosts an ad for one placement or
 * closes at once. The caller builds it through create, which stores a DialogArgs and a result
 * callback before any view exists. inflateBinding reads showProgress. onViewCreated reads
 * placementId and allowSkip, then either requests the ad into the binding's adContainer or
 * preloads it and dismisses. On dismissal, onDismiss hands the callback one AdStatusResult for the
 * placement and then drops the callback.
 */
package app.ad.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.android.xpictsouf.tbctssquare.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ad.container.ViewGroupContainer
import ad.model.AdStatusResult
import app.about.util.AppLog
import app.ad.action.AdLoader
import app.ad.databinding.AdLoadingBinding
import app.ad.slot.AdSlot
import app.base.dialog.BaseDialogFragment
import app.base.dialog.widget.ThemedDialog
import app.security.text.codec.ObfuscatedTextDecoder
import app.text.bytes.ByteStrings
import app.activity.tracker.NewsResultCallback
import support.strings.StringDecryptorUtil

/**
 * 广告弹窗
 * 广告位可用时在弹窗中请求并展示广告，否则上报结果并关闭弹窗
 */
class AdLoadingDialog : BaseDialogFragment() {
    
    /**
     * Assigned in inflateBinding; onViewCreated relies on it to pass adContainer to the ad
     * request, so it must not be read before inflation.
     */
    lateinit var binding: AdLoadingBinding
    
    // 回调
    var onResult: NewsResultCallback.ActionCallback<AdStatusResult<AdSlot>>? = null
    
    // 参数
    lateinit var args: DialogArgs
    
    /**
     * Reads args.showProgress, so args must already be assigned, which create does; when hidden
     * the view is GONE, so it takes no layout space.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AdLoadingBinding.inflate(inflater, container, false)
        
        // 根据配置显示/隐藏进度条
        if (args.showProgress) {
            binding.progressView.visibility = View.VISIBLE
        } else {
            binding.progressView.visibility = View.GONE
        }
        
        return binding
    }
    
    override fun getTheme(): Int {
        return R.style.zxq
    }

    /**
     * Anchored top and centered, though with MATCH_PARENT width and height the window fills the
     * screen either way.
     */
    override fun getDialogGravity(): Int {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getBackground(): Drawable {
        // A transparent background leaves only the ad content and the optional progress view
        // visible; the !! turns a null lookup into an exception.
        return resources.getDrawable(android.R.color.transparent, null)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the same style that getTheme returns, so both theme paths agree.
        val dialog: Dialog = ThemedDialog(context, R.style.zxq)
        // 不加背景遮罩
        dialog.window?.setDimAmount(0.0f)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the status and navigation bars and lays content out behind them; IMMERSIVE_STICKY
        // lets a swipe show the bars briefly without clearing these flags.
        dialog?.window?.let { window ->
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
            // Cutout mode exists only from API 28; SHORT_EDGES lets the window extend into the
            // cutout area on the short edges so the full-screen layout is not inset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.attributes = window.attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        val placementId = args.placementId
        val allowSkip = args.allowSkip

        // Logs the placement id and allowSkip before any branch, so each opening is logged even
        // when the dialog closes immediately.
        val tag = ByteStrings.decode(byteArrayOf(), 9)
        val builder = StringBuilder()
        ObfuscatedTextDecoder.appendPrefixed(byteArrayOf(), 152, builder, placementId)
        AppLog.logError(
            tag,
            builder.append(StringDecryptorUtil.decrypt(byteArrayOf(), 20)).append(allowSkip).toString()
        )

        // 检查广告位是否为空
        if (placementId.isEmpty()) {
            AppLog.logError(
                StringDecryptorUtil.decrypt(byteArrayOf(), 230),
                StringDecryptorUtil.decrypt(byteArrayOf(), 28)
            )
            // An empty id cannot be requested, so the dialog reports -2 and closes;
            // dismissAllowingStateLoss avoids an exception if state was already saved, and return
            // skips the request below.
            reportResult(-2)
            dismissAllowingStateLoss()
            return
        }

        // 检查广告是否已准备好
        if (allowSkip || AdLoader.getInstance().isAdReady(placementId)) {
            // 请求广告并展示在弹窗中
            AdLoader.getInstance().requestAd(
                placementId,
                ViewGroupContainer(binding.adContainer),
                this,
                LoadCallbackListener(this),
                DialogStateObserver(this)
            )
        } else {
            // 广告未准备好：预加载后关闭弹窗
            AppLog.logError(
                ByteStrings.decode(byteArrayOf(), 21),
                ByteStrings.decode(byteArrayOf(), 218)
            )
            // Reached only when allowSkip is false and isAdReady is false; with allowSkip true,
            // the || skips the readiness check and the ad is requested anyway. The preload lets a
            // later opening find the ad ready, while this one reports -2 and closes.
            AdLoader.getInstance().preloadAd(placementId)
            reportResult(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // 报告结果
        onResult?.let {
            // Runs on every dismissal, including the early closes; the status is always
            // AdStatus.ERROR, and only the text varies with args.succeeded.
            val status = if (args.succeeded) {
                ByteStrings.decode(byteArrayOf(), 210)
            } else {
                ByteStrings.decode(byteArrayOf(), 28)
            }
            it.accept(AdStatusResult(AdSlot(args.placementId), AdStatus.ERROR, status))
        }
        // With the callback cleared, a repeated onDismiss delivers nothing, so the caller receives
        // at most one result.
        onResult = null
    }
    
    /**
     * 回调适配器
     * 从广告结果中取出状态并转交给只接收状态的回调
     */
    class StatusConsumer(
        private val callback: NewsResultCallback.ActionCallback<AdStatus>
    ) : NewsResultCallback.ActionCallback<Any> {
        /**
         * The result must be an AdStatusResult; a null or differently typed value makes the cast
         * throw before the wrapped callback runs.
         */
        override fun accept(result: Any?) {
            val statusResult = result as AdStatusResult<*>
            callback.accept(statusResult.status)
        }
    }
    
    /**
     * 弹窗参数
     */
    class DialogArgs(
        val placementId: String,
        val allowSkip: Boolean,
        val reloadOnFail: Boolean,
        val showProgress: Boolean
    ) {
        /**
         * Mutable and left out of equals, hashCode and toString, so changing it never affects
         * equality; onDismiss reads it to pick the status text.
         */
        var succeeded = false
        
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DialogArgs) return false
            return placementId == other.placementId &&
                    allowSkip == other.allowSkip &&
                    reloadOnFail == other.reloadOnFail &&
                    showProgress == other.showProgress
        }
        
        /**
         * Combines the four constructor fields in the order equals compares them; with placementId
         * hash h and all flags true, ((31h+1)*31+1)*31+1 = 29791h+993, and with all flags false it
         * is 29791h.
         */
        override fun hashCode(): Int {
            var result = placementId.hashCode()
            result = 31 * result + (if (allowSkip) 1 else 0)
            result = 31 * result + (if (reloadOnFail) 1 else 0)
            result = 31 * result + (if (showProgress) 1 else 0)
            return result
        }
        
        /**
         * Appends a label piece before each constructor field in order, leaves out succeeded, and
         * finishes through appendAndBuild.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecryptorUtil.decrypt(byteArrayOf(), 12)).append(placementId)
                .append(StringDecryptorUtil.decrypt(byteArrayOf(), 173)).append(allowSkip)
                .append(ByteStrings.decode(byteArrayOf(), 46)).append(reloadOnFail)
                .append(StringDecryptorUtil.decrypt(byteArrayOf(), 14)).append(showProgress)
            return ObfuscatedTextDecoder.appendAndBuild(byteArrayOf(-30), 203, builder)
        }
    }
    
    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), 206)
        }

        /**
         * 创建弹窗实例
         */
        fun create(
            args: DialogArgs,
            onResult: NewsResultCallback.ActionCallback<AdStatusResult<AdSlot>>
        ): AdLoadingDialog {
            // Sets args and onResult right after construction, before the fragment is shown, which
            // inflateBinding, onViewCreated and onDismiss rely on.
            return AdLoadingDialog().apply {
                this.args = args
                this.onResult = onResult
            }
        }
        
        /**
         * Reading args before assignment throws UninitializedPropertyAccessException.
         */
        fun getArgs(dialog: AdLoadingDialog): DialogArgs {
            return dialog.args
        }
    }
}
