/*
 * Carries one ad from load to teardown. The constructor watches the slot's lifecycle, setup binds
 * a container and starts adapter.load, and the adapter's statuses come back through
 * AdSessionCallback into onStatusChanged. A load success leads to show, which builds the view into
 * the current container. Other statuses are turned into API statuses for callback, and CLOSE or
 * ERROR ends the session through finish. The closed flag, set once in finish, makes every later
 * bind, status or close call do nothing, and a container's tag points at the session that uses it.
 */
package com.vellafen.apiimpl.ad

import ad.model.AdStatusResult
import ad.nativeview.AdViewHolder
import ad.sdk.session.AdSessionCallback
import app.ad.action.AdTagProvider
import app.ad.action.display.AdContainer
import app.ad.action.display.SceneItem
import app.ad.action.view.ViewAction
import app.ad.mediation.adapter.SlotAdapter
import app.ad.slot.AdConfigItem
import app.ad.slot.AdSlot
import app.sdk.ad.param.callback.SdkADParamCallback
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.vellafen.apiimpl.ad.entity.AdStatus
import media.model.ActionCallback
import media.model.BiActionCallback
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 一次广告展示：经 [SlotAdapter] 加载（或取缓存），加载成功后把广告视图放进容器，
 * 展示、点击、奖励、关闭等状态转成对外状态交给调用方。
 */
class AdSession(
    val slot: AdSlot,
    val config: AdConfigItem,
    val callback: ActionCallback<AdStatusResult<AdSlot>>
) : SceneItem {

    @Suppress("UNCHECKED_CAST")
    private val adapter = SlotAdapter(slot, config, AdSessionCallback(this) as BiActionCallback<AdStatus, String>)
    private var container: AdContainer? = null
    private var primaryFactory: ViewAction? = null
    private var rewardFactory: ViewAction? = null
    private var view: View? = null
    private val closed = AtomicBoolean(false)

    private val destroyObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) close()
    }

    init {
        // 页面销毁时撤下它的广告
        slot.adConfig?.lifecycle?.addObserver(destroyObserver)
    }

    /** 记下容器与视图工厂，开始加载。 */
    fun setup(container: AdContainer, primaryFactory: ViewAction?, rewardFactory: ViewAction?) {
        bind(container, primaryFactory, rewardFactory)
        adapter.load()
    }

    /** 换到另一个容器：已展示的广告视图移过去，仍在加载的广告加载成功后展示在那里。 */
    override fun bind(container: AdContainer, primary: ViewAction?, reward: ViewAction?) {
        if (closed.get()) return
        // The old container loses its tag only when it is a different container that still holds
        // this session.
        this.container?.takeIf { it !== container && it.contains(this) }?.tag = null
        this.container = container
        this.primaryFactory = primary
        this.rewardFactory = reward
        container.tag = this
        // With no view yet, a later load success shows the ad in this container, because show
        // reads the container at that time.
        val shown = view ?: return
        (shown.parent as? ViewGroup)?.removeView(shown)
        AdViewHolder().apply { host = container }.addADView(shown, slot.placementId)
    }

    /** 加载与展示的状态（AdSessionCallback 转来）。 */
    fun onStatusChanged(status: AdStatus, msg: String) {
        if (closed.get()) return
        // Success is reported from show, only after the ad and the container are checked.
        if (status == AdStatus.LOAD_SUCCESS) {
            show()
            return
        }
        report(status, msg)
        if (status == AdStatus.CLOSE || status == AdStatus.ERROR) {
            finish()
        }
    }

    private fun show() {
        val ad = adapter.ad
        val host = container
        if (ad == null || host == null) {
            report(AdStatus.ERROR, "")
            finish()
            return
        }
        report(AdStatus.LOAD_SUCCESS, "")
        try {
            val holder = AdViewHolder()
            holder.host = host
            // Registered before createView, and removed again on failure or in finish.
            SdkADParamCallback.showCallbacks[ad.adParam.id] = adapter
            val view = ad.createView(slot.placementId, holder, primaryFactory, rewardFactory, adapter)
            holder.addADView(view, slot.placementId)
            this.view = view
        } catch (e: Exception) {
            AdTagProvider.info(slot.placementId, e.message ?: "")
            SdkADParamCallback.showCallbacks.remove(ad.adParam.id)
            adapter.onShowError(ad.adParam, null)
            report(AdStatus.ERROR, e.message ?: "")
            finish()
        }
    }

    private fun report(status: AdStatus, msg: String) {
        // Statuses with no API value, such as LOAD_START, are dropped. SHOW_FAILED reaches the
        // caller as ERROR.
        status.toApiStatus()?.let { callback.accept(AdStatusResult(slot, it, msg)) }
    }

    /** 撤下广告：已展示的广告经 SDK 关闭（激励广告先报奖励），按关闭上报。 */
    override fun close() {
        if (closed.get()) return
        val ad = adapter.ad
        // A showing ad is closed through the adapter. finish is then left to a later CLOSE or
        // ERROR status reaching onStatusChanged.
        if (ad != null && adapter.showing.get() && !adapter.closed.get()) {
            ad.adParam.setStatusClosed()
            if (!adapter.closed.get()) adapter.onClose(ad.adParam)
        } else {
            finish()
        }
    }

    private fun finish() {
        // compareAndSet lets only the first of repeated or concurrent calls run the teardown.
        if (!closed.compareAndSet(false, true)) return
        slot.adConfig?.lifecycle?.removeObserver(destroyObserver)
        adapter.ad?.let { SdkADParamCallback.showCallbacks.remove(it.adParam.id) }
        container?.let {
            // A container that now holds another session is left open.
            if (it.contains(this)) {
                it.tag = null
                it.close()
            }
        }
        adapter.release()
    }
}
