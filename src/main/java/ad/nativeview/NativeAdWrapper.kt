/*
 * Builds and caches the displayable form of one native ad, and tracks whether it has been shown.
 * buildAdParams fetches native data for adParam and picks a media view: the one the data supplies,
 * or a local video player or image view. For one ad source it wraps that view in a RelativeLayout,
 * then packs texts, view, render type and pixel sizes into an AdViewInfo held through a
 * SoftReference. bindWhenLaidOut reports the first show once, guarded by showed. unbind later
 * clears the view state and sets adParam to closed or unlocked depending on that flag.
 */
package ad.nativeview

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaObserver
import androidx.media2.common.UriMediaItem
import androidx.media2.widget.VideoView
import app.ad.cache.AdCacheManager
import app.ad.action.AdTagProvider
import app.ad.slot.AdConfigItem
import app.ad.view.AdViewLoader
import app.activity.tracker.storage.AppHolder
import app.logging.Logger
import ad.model.AdViewInfo
import ad.sdk.session.status.AdEventLogger
import ad.config.helper.AdChecker
import ad.sdk.nativead.AdViewRegistry
import ad.sdk.nativead.NativeDataFetcher
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.widget.AdImageView
import com.vimedia.ad.common.ADParam
import java.lang.ref.SoftReference
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import util.strings.StringDecryptor
import app.util.text.codec.bytes.ArrayStringDecoder
import util.text.StringBuilderHelper

class NativeAdWrapper(
    override val configItem: AdConfigItem,
    override val adParam: ADParam
) : AdViewLoader() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Filled at the end of buildAdParams and reused by later calls; the garbage collector may
     * clear it under memory pressure, which forces a full rebuild, and unbind nulls it explicitly.
     */
    var cachedAd: SoftReference<AdViewInfo>? = null
    /**
     * Log tag built from a decrypted prefix, the config name and a closing bracket; every
     * Logger.info call in this class uses it.
     */
    val tag = StringBuilderHelper.appendWithSuffix(
        StringBuilder().append(StringDecryptor.decrypt(byteArrayOf(), 121)),
        configItem.name,
        ']'
    )
    override val adId: Int = adParam.id
    override val ecpm: Int = adParam.ecpm
    override val type: String
        get() = configItem.type
    /**
     * Stays false until the first bindWhenLaidOut; unbind reads it to choose between the closed
     * status and the lock-status reset.
     */
    val showed: AtomicBoolean = AtomicBoolean(false)
    override fun bindWhenLaidOut(): Boolean {
        // compareAndSet lets only one caller run the show callbacks and the cache removal, even if
        // binding repeats or races; the method returns true either way.
        if (showed.compareAndSet(false, true)) {
            Logger.info(AdTagProvider, tag, StringDecryptor.decrypt(byteArrayOf(), 254))
            adParam.onSelfShow()
            adParam.onADShow()
            // A missing placement entry or an empty list skips the removal.
            AdCacheManager.instance.adsByPlacement[configItem.placement]?.let {
                if (it.isNotEmpty()) {
                    it.remove(this)
                }
            }
        }
        return true
    }

    /*解绑部分直接置空可以吧*/
    fun unbind() {
        viewRef = null
        // The registry keeps the id as a key but maps it to null.
        AdViewRegistry.getInstance().adMap.put(adParam.id, null)
        if (AdChecker.canShow(configItem)) {
            cachedAd = null
            Logger.info(AdTagProvider, tag, ArrayStringDecoder.decode(byteArrayOf(), 87) + showed.get())
            // A shown ad is marked closed; one never shown gets its lock status reset to
            // DEFAULT_FLAGS, which is 0.
            if (showed.get()) {
                adParam.setStatusClosed()
            } else {
                adParam.setLockStatus(DEFAULT_FLAGS)
            }
        }
    }

    override fun buildAdParams(
        context: Context,
        key: String,
        lifecycleOwner: LifecycleOwner?,
        logger: AdEventLogger?
    ): AdViewInfo {
        // A cached result comes back before any other step runs, so key and logger from later
        // calls are ignored, and setPositionName keeps the first key.
        cachedAd?.get()?.let { return it }
        AdViewRegistry.getInstance()
        // A null fetch throws, so callers must handle the exception.
        val nativeData = NativeDataFetcher.getInstance().fetchNativeData(adParam)
            ?: throw Exception(ArrayStringDecoder.decode(byteArrayOf(), 21))
        adParam.setPositionName(key)
        val id = adParam.id
        val title = nativeData.o00o000O() ?: ""
        val summary = nativeData.oo000oO() ?: ""
        val buttonText = nativeData.o00o0o() ?: ArrayStringDecoder.decode(byteArrayOf(), 95)
        // With three image URLs one is picked at random on each build; an empty or null list falls
        // back to the icon URL, then to an empty string.
        val image = nativeData.mImageList?.randomOrNull() ?: nativeData.mIconUrl ?: ""
        val icon = nativeData.mIconUrl ?: image
        val logoImage = nativeData.mLogoBitmap
        // Render types 1 to 3 come from matching the data's render type against fixed strings; any
        // other value, null included, gives 4.
        val renderType = when (nativeData.renderType) {
            ArrayStringDecoder.decode(byteArrayOf(), 120) -> 1
            StringDecryptor.decrypt(byteArrayOf(), 142) -> 2
            StringDecryptor.decrypt(byteArrayOf(), 183) -> 3
            else -> 4
        }
        // A view supplied by the native data takes precedence; only when it is null is one built
        // here.
        var mediaView: View? = nativeData.o0000O00()
        if (mediaView == null) {
            Logger.info(AdTagProvider, tag, StringDecryptor.decrypt(byteArrayOf(), 117))
            mediaView = when (renderType) {
                3 -> {
                    // For render type 3 a media2 player plays the chosen image URI. play starts
                    // once prepare completes, on a new single-thread executor. A MediaObserver
                    // ties the player to lifecycleOwner when one is given.
                    VideoView(context).apply {
                        val metadata = androidx.media2.common.MediaMetadata.Builder()
                            .putString("android.media.metadata.TITLE", "Video")
                            .build()
                        val source = UriMediaItem.Builder(Uri.parse(image))
                            .setMetadata(metadata)
                            .build()
                        val player = androidx.media2.player.MediaPlayer(context)
                        setPlayer(player)
                        player.setMediaItem(source)
                        val prepare = player.prepare()
                        prepare.addListener({ player.play() }, Executors.newSingleThreadExecutor())
                        lifecycleOwner?.lifecycle?.addObserver(MediaObserver(player))
                    }
                }
                else -> {
                    // Every other render type gets an image view that stretches the chosen URL to
                    // fill its bounds.
                    AdImageView(context).apply {
                        scaleType = ImageView.ScaleType.FIT_XY
                        imageUrl = image
                    }
                }
            }
        }
        // The platform name and one extraMap entry, empty when absent, are each parsed to an
        // AdSource, and the two results are logged.
        val (platformName, extra) = this.adParam.platformName to
                (this.adParam.extraMap?.get(StringDecryptor.decrypt(byteArrayOf(), 190)) ?: "")
        val platformSource = AdChecker.parseAdSource(platformName)
        val ksSource = AdChecker.parseAdSource(extra)
        val sourceLog = StringBuilder()
        StringBuilderHelper.appendDecodedString(byteArrayOf(), 148, sourceLog, extra)
        Logger.info(
            AdTagProvider,
            tag,
            sourceLog.append(StringDecryptor.decrypt(byteArrayOf(), 164)).append(ksSource)
                .append(ArrayStringDecoder.decode(byteArrayOf(), 64)).append(platformSource).toString()
        )
        // A View can have only one parent, so the view is removed from any existing parent before
        // going into the new RelativeLayout; otherwise addView would throw IllegalStateException.
        mediaView = if (platformSource == AdSource.MTG || ksSource == AdSource.MTG) {
            AppHolder.context.let {
                RelativeLayout(it).apply {
                    (mediaView.parent as? ViewGroup)?.removeAllViews()
                    addView(mediaView)
                }
            }
        } else {
            mediaView
        }
        // Field names differ from content: source holds the button text, count the render type,
        // url the icon URL and icon the logo bitmap.
        val adViewInfo = AdViewInfo(
            slotId = id,
            title = title,
            subtitle = summary,
            source = buttonText,
            view = mediaView!!,
            count = renderType,
            tags = nativeData.mImageList,
            url = icon,
            icon = logoImage
        )
        adViewInfo.let {
            // Both params must be null or String, or the cast throws; missing or non-numeric text
            // parses as 0.
            val index = adParam.params[ArrayStringDecoder.decode(byteArrayOf(), 252)] as String?
            val visibility = adParam.params[StringDecryptor.decrypt(byteArrayOf(), 1)] as String?
            val indexStr: Float = index?.toFloatOrNull() ?: 0f
            val visibilityStr: Float = visibility?.toFloatOrNull() ?: 0f
            // Converts dp to pixels with rounding using the system density; with density 2.0 and
            // 50.3, 100.6 + 0.5 gives 101.
            it.visibility =
                ((Resources.getSystem().displayMetrics.density * visibilityStr) + 0.5f).toInt()
            it.index = ((Resources.getSystem().displayMetrics.density * indexStr) + 0.5f).toInt()
            val renderLog = StringBuilder()
            StringBuilderHelper.appendDecodedInt(byteArrayOf(), 180, renderLog, renderType)
            Logger.info(
                AdTagProvider,
                tag,
                renderLog.append(ArrayStringDecoder.decode(byteArrayOf(), 177)).append(visibilityStr)
                    .append(StringDecryptor.decrypt(byteArrayOf(), 234)).append(indexStr)
                    .toString()
            )
            // For render type 4, the layout size overrides the dp values; if no child has positive
            // width and height, the last child's params are still used, including negative values
            // such as -1 or -2.
            if (renderType == 4) {
                /*媒体视图没有有效宽高时从子视图中获取*/
                var lp: ViewGroup.LayoutParams? = mediaView.layoutParams
                if (!(lp != null && lp.width > 0 && lp.height > 0) && mediaView is ViewGroup) {
                    val childCount = mediaView.childCount
                    for (cxt in 0 until childCount) {
                        lp = mediaView.getChildAt(cxt).layoutParams
                        if (lp != null && lp.width > 0 && lp.height > 0) {
                            break
                        }
                    }
                }
                if (lp != null) {
                    Logger.info(
                        AdTagProvider,
                        tag,
                        StringDecryptor.decrypt(byteArrayOf(), 166) + lp.width +
                                StringDecryptor.decrypt(byteArrayOf(), 94) + lp.height
                    )
                    // visibility receives the width and index the height, matching the order used
                    // by the dp conversion above.
                    it.visibility = lp.width
                    it.index = lp.height
                }
            }
            // The binder wraps nativeData, and its cast to the callback type is unchecked; the
            // click listener receives logger, which may be null.
            @Suppress("UNCHECKED_CAST")
            it.viewsByGroup = NativeViewBinder(nativeData) as media.model.BiActionCallback<ViewGroup, List<View>>
            it.clickListener = ViewClickListener(logger)
        }
        // Only a fully built AdViewInfo is cached; a throw earlier leaves cachedAd unchanged.
        cachedAd = SoftReference(adViewInfo)
        return adViewInfo
    }
}
