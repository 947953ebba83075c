/*
 * Base for a native ad view. createView gets an AdViewInfo from the subclass, picks a factory by
 * its count, wraps the provider view in an AdContainerLayout and runs bindWhenLaidOut once the
 * container is laid out. Subclasses supply identity, pricing and binding.
 */
package app.ad.view

import ad.model.AdViewInfo
import ad.nativeview.AdViewHolder
import ad.sdk.session.status.AdEventLogger
import android.content.Context
import android.view.View
import app.ad.factory.AdViewFactory
import androidx.lifecycle.LifecycleOwner
import support.text.StringDecoder
import base.widget.factory.DefaultAdViewFactory
import base.widget.factory.RewardAdViewFactory
import com.vellafen.apiimpl.ad.widget.AdContainerLayout
import app.util.text.codec.bytes.ArrayStringDecoder
import java.lang.ref.SoftReference

abstract class AdViewLoader {

    @JvmField
    var viewRef: SoftReference<View>? = null

    @Throws(Exception::class)
    fun createView(
        adSlotId: String,
        viewHolder: AdViewHolder,
        primaryFactory: AdViewFactory?,
        rewardFactory: AdViewFactory?,
        callback: AdEventLogger
    ): View {
        // Without a context nothing can be inflated, so the call fails with an Exception.
        val context = viewHolder.getContext() ?: throw Exception(ArrayStringDecoder.decode(byteArrayOf(), 159))

        val adParams = buildAdParams(context, adSlotId, viewHolder.getFragmentActivity(), callback)
        // A count of 4 selects the reward factory and any other count selects the primary one. A
        // null factory falls back to the default class.
        val factory = if (adParams.count == 4) {
            rewardFactory ?: RewardAdViewFactory()
        } else {
            primaryFactory ?: DefaultAdViewFactory()
        }

        val container = AdContainerLayout(context)
        val layoutStatus = container.isLaidOut
        val isRequestingLayout = container.isLayoutRequested

        // A freshly created container is normally not laid out yet, so the listener branch is the
        // usual path. The Boolean that bindWhenLaidOut returns is ignored in both branches.
        if (layoutStatus && !isRequestingLayout) {
            bindWhenLaidOut()
        } else {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself so binding runs only on the first layout pass.
                    v.removeOnLayoutChangeListener(this)
                    bindWhenLaidOut()
                }
            })
        }

        val providerView = factory.buildView(context, container, adParams)
        // The provider's padding moves to the container and is zeroed on the provider so the inset
        // is not applied twice.
        container.setPadding(providerView.getPaddingStart(), providerView.getPaddingTop(), providerView.getPaddingEnd(), providerView.getPaddingBottom())
        providerView.setPadding(0, 0, 0, 0)

        container.contentWidth = adParams.visibility
        container.contentHeight = adParams.index
        // This is the same count that chose the factory.
        container.mode = adParams.count
        container.scale = 1.0f
        // The view is added after the listener is set, so the layout this add triggers reaches the
        // listener.
        container.addView(providerView)

        return container
    }

    abstract val type: String

    abstract val configItem: app.ad.slot.AdConfigItem

    abstract val adParam: com.vimedia.ad.common.ADParam

    abstract val adId: Int

    abstract val ecpm: Int

    /** 不再用这条广告：丢掉已建的视图。 */
    open fun release() {
        // Overrides need to call super.release() for viewRef to be cleared.
        viewRef = null
    }

    abstract fun bindWhenLaidOut(): Boolean

    abstract fun buildAdParams(context: Context, adSlotId: String, fragmentActivity: LifecycleOwner?, callback: AdEventLogger?): AdViewInfo

    companion object {
        init {
            StringDecoder.StringDecryptorUtil(byteArrayOf(), 102)
        }
    }
}
