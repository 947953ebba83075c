/*
 * Turns the Baidu content SDK's listener calls into the app's news items. CpuAdCallback delivers
 * one Resource per load. An error passes the SDK's code on, and an empty load gives code 1.
 * Otherwise each IBasicCPUData becomes a SessionInfo whose type number tells the list how to show
 * it, and the result carries code 0. CpuStatusCallback follows one shown item. On one particular
 * performance notice, it tells the LifecycleCallback registered for its placement that the item
 * was shown. Every other SDK event is only logged.
 */
package ad.sdk.init

import android.content.Context
import app.fragments.DefaultLogger
import app.ad.slot.AdSlot
import app.fragments.FragmentRegistry
import app.transition.LifecycleCallback
import app.transition.SessionInfo
import app.transition.StringPair
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import app.text.bytes.ByteStrings
import media.model.ActionCallback
import media.model.Resource
import support.strings.StringDecryptorUtil
import java.util.concurrent.atomic.AtomicBoolean

object CpuAdCallbacks {
    init {
        StringDecryptorUtil.decrypt(byteArrayOf(), 173)
    }

    /**
     * adSlot is put on every item built from this load, and resultCallback receives at most one
     * Resource.
     */
    class CpuAdCallback(val adSlot: StringPair, val resultCallback: ActionCallback<Resource<List<SessionInfo>>>) : NativeCPUManager.CPUAdListener {
        // Guards against delivering more than one result
        val completed = AtomicBoolean(false)

        /**
         * The result goes out only if nothing was delivered before, so an error after a load is
         * logged but dropped. A null message is replaced by a fixed fallback text.
         */
        override fun onAdError(errorMsg: String?, errorCode: Int) {
            DefaultLogger.info(ByteStrings.decode(byteArrayOf(), 84), StringDecryptorUtil.decrypt(byteArrayOf(), 195) + errorMsg + StringDecryptorUtil.decrypt(byteArrayOf(), 191) + errorCode)
            if (completed.compareAndSet(false, true)) {
                resultCallback.accept(Resource(errorCode, errorMsg ?: StringDecryptorUtil.decrypt(byteArrayOf(), 152)))
            }
        }

        override fun onAdLoaded(ads: List<IBasicCPUData>) {
            if (completed.compareAndSet(false, true)) {
                // An empty load still marks the callback completed, so a later error for the same
                // load is not delivered.
                if (ads.isEmpty()) {
                    resultCallback.accept(Resource(1, ByteStrings.decode(byteArrayOf(), 22)))
                    return
                }

                val models = ArrayList<SessionInfo>()
                for (data in ads) {
                    DefaultLogger.info(StringDecryptorUtil.decrypt(byteArrayOf(), 77), StringDecryptorUtil.decrypt(byteArrayOf(), 29) + data.title + ByteStrings.decode(byteArrayOf(), 92) + data.type)
                    val t = data.type
                    // Items of this one type are dropped while the registry's enabled flag is off.
                    // The delivered list can therefore be shorter than ads, or even empty with
                    // code 0.
                    if (t == ByteStrings.decode(byteArrayOf(), 1) && !FragmentRegistry.getInstance().enabled) {
                        continue
                    }

                    // SDK fields land in slots with other names: title becomes the label, desc the
                    // icon, author the title, updateTime the description, contentClickUrl the
                    // footer, and the tag is a fixed text.
                    val o = SessionInfo()
                    o.setLabel(data.title)
                    o.setIcon(data.desc)
                    o.setTitle(data.author)
                    o.setDescription(data.updateTime)
                    o.setFooter(data.contentClickUrl)
                    o.setTag(StringDecryptorUtil.decrypt(byteArrayOf(), 238))
                    o.setEnabled(data.isNeedDownloadApp)
                    o.setLink(data.baiduLogoUrl)
                    o.setSubtitle(data.brandName)
                    data.hotId
                    o.setSummary(data.hotWord)
                    val image = data.image
                    if (image != null) {
                        StringDecryptorUtil.decrypt(byteArrayOf(), 250) + image
                    }

                    data.score
                    o.setPair(adSlot)

                    // The first type matched gets type 3 with its thumbnail as the only item. The
                    // second gets type 4 with its images. The third gets type 5 with no items. Any
                    // other type is chosen by whether it has images.
                    when (t) {
                        ByteStrings.decode(byteArrayOf(), 69) -> {
                            o.setType(3)
                            o.setItems(mutableListOf(data.thumbUrl))
                        }

                        StringDecryptorUtil.decrypt(byteArrayOf(), 11) -> {
                            // Large images win; the small ones are used only when imageUrls is
                            // null or empty.
                            val images = if (data.imageUrls.isNullOrEmpty()) data.smallImageUrls else data.imageUrls
                            o.setItems(images);
                            o.setType(4)
                        }

                        ByteStrings.decode(byteArrayOf(), 96) -> {
                            o.setType(5)
                        }

                        else -> {
                            // For example, imageUrls empty and three smallImageUrls give size 3
                            // and type 1. Both lists null give size 0, null items and type 0.
                            val images = if (data.imageUrls.isNullOrEmpty()) data.smallImageUrls else data.imageUrls
                            val size = images?.size ?: 0
                            o.setItems(images);
                            o.setType(if (size > 0) 1 else 0)
                        }
                    }
                    // Type 5 items get no view binder. Every other item binds its views through a
                    // CpuViewBinder holding both the SDK data and the built item.
                    if(o.getType() != 5) {
                        o.setCallback(CpuViewBinder(data, o))
                    }
                    models.add(o)
                }

                DefaultLogger.info(ByteStrings.decode(byteArrayOf(), 237), StringDecryptorUtil.decrypt(byteArrayOf(), 172) + models.size)

                resultCallback.accept(Resource(0, ByteStrings.decode(byteArrayOf(), 3), models))
            }
        }

        /**
         * The remaining listener events only log. They deliver no result and leave completed
         * untouched.
         */
        override fun onDisLikeAdClick(code: Int, reason: String?) {
            DefaultLogger.info(ByteStrings.decode(byteArrayOf(), 13), ByteStrings.decode(byteArrayOf(), 133) + code + StringDecryptorUtil.decrypt(byteArrayOf(), 68) + reason)
        }

        override fun onExitLp() {
            DefaultLogger.info(StringDecryptorUtil.decrypt(byteArrayOf(), 225), StringDecryptorUtil.decrypt(byteArrayOf(), 10))
        }

        override fun onLpCustomEventCallBack(map: java.util.HashMap<String, Any>?, listener: NativeCPUManager.DataPostBackListener?) {
            DefaultLogger.info(ByteStrings.decode(byteArrayOf(), 53), ByteStrings.decode(byteArrayOf(), 37) + map)
        }

        override fun onVideoDownloadFailed() {
            DefaultLogger.info(StringDecryptorUtil.decrypt(byteArrayOf(), 101), StringDecryptorUtil.decrypt(byteArrayOf(), 43))
        }

        override fun onVideoDownloadSuccess() {
            DefaultLogger.info(ByteStrings.decode(byteArrayOf(), 24), StringDecryptorUtil.decrypt(byteArrayOf(), 183))
        }
    }

    /**
     * One is made per shown item: context and placementId serve the notices, and adModel's type
     * decides which notice is sent.
     */
    class CpuStatusCallback(context: Context, placementId: String, adModel: SessionInfo) : IBasicCPUData.CpuNativeStatusCB {
        val adModel: SessionInfo
        val placementId: String
        val context: Context
        /**
         * The placement's LifecycleCallback is looked up on first need. The answer, null included,
         * is kept for every later notice.
         */
        val lazyHandler = lazy {
            FragmentRegistry.getInstance().find(placementId)
        }

        init {
            this.context = context
            this.placementId = placementId
            this.adModel = adModel
        }

        override fun onAdDownloadWindowShow() {
            DefaultLogger.info(ByteStrings.decode(byteArrayOf(), 202), ByteStrings.decode(byteArrayOf(), 255))
        }

        override fun onAdStatusChanged(message: String?, status: Int) {
            DefaultLogger.info(ByteStrings.decode(byteArrayOf(), 123), ByteStrings.decode(byteArrayOf(), 235) + message + ByteStrings.decode(byteArrayOf(), 54) + status)
        }

        override fun onNotifyPerformance(performance: String?) {
            // Only a performance string equal to one decoded constant notifies the callback; any
            // other value is just logged.
            if (performance == StringDecryptorUtil.decrypt(byteArrayOf(), 235)) {
                // A type 4 item reports through onShow with a fixed ad slot instead of the item.
                // Others report the item itself through onStart, which forwards to the listener's
                // onDisplay. With no registered callback nothing is sent.
                if (adModel.getType() == 4) {
                    val callback: LifecycleCallback? = lazyHandler.value
                    if (callback != null) {
                        callback.onShow(context, AdSlot(StringDecryptorUtil.decrypt(byteArrayOf(), 166)))
                    }
                } else {
                    val callback: LifecycleCallback? = lazyHandler.value
                    if (callback != null) {
                        callback.onStart(context, adModel)
                    }
                }
            }

            // Logged for every notice, after any notification above.
            DefaultLogger.info(StringDecryptorUtil.decrypt(byteArrayOf(), 125), ByteStrings.decode(byteArrayOf(), 29) + performance)
        }

        override fun onPermissionClose() {
            DefaultLogger.info(StringDecryptorUtil.decrypt(byteArrayOf(), 253), ByteStrings.decode(byteArrayOf(), 78))
        }

        override fun onPermissionShow() {
            DefaultLogger.info(StringDecryptorUtil.decrypt(byteArrayOf(), 197), StringDecryptorUtil.decrypt(byteArrayOf(), 117))
        }

        override fun onPrivacyClick() {
            DefaultLogger.info(StringDecryptorUtil.decrypt(byteArrayOf(), 31), ByteStrings.decode(byteArrayOf(), 130))
        }

        override fun onPrivacyLpClose() {
            DefaultLogger.info(ByteStrings.decode(byteArrayOf(), 81), StringDecryptorUtil.decrypt(byteArrayOf(), 42))
        }
    }
}
