/*
 * Shows a welcome dialog that the user can close only through its agree or cancel button, with a
 * link text and a short list of item rows. createBinding inflates the layout and wires both
 * buttons. onActivityCreated then reports an event, fills the activity-scoped WelcomeTextViewModel
 * and builds the list, so it relies on the lateinit binding already being set. Agree stores the
 * current time in TimeStore and Prefs, stops DefaultBridge and returns RESULT_OK; cancel reports
 * an event and returns -2. ItemAdapter and ItemViewHolder render each TabInfo through
 * W3StartWelcomeItemBinding.
 */
package app.tab.model

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.lib.common.core.adapter.BaseRecyclerAdapter
import app.base.lib.common.core.adapter.BaseViewHolder
import app.base.library.core.common.util.ScreenMetrics
import app.framework.core.common.base.global.baseAppComponent
import app.activity.tracker.storage.Prefs
import app.base.library.core.dialog.BaseDialogFragment
import app.browser.bridge.DefaultBridge
import app.debug.cache.EventDispatcher
import app.debug.cache.AppInitializer
import app.util.text.codec.bytes.ArrayStringDecoder
import app.tab.ui.databinding.W3StartWelcomeItemBinding
import app.tab.ui.databinding.WelcomeDialogBinding
import app.store.TimeStore
import com.android.xpictsouf.tbctssquare.R
import o000Oo0O.oO0OooOO.o0o000oO
import kotlin.math.roundToInt

class WelcomeDialog : BaseDialogFragment() {

    // 定义成员变量
    lateinit var binding: WelcomeDialogBinding
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and it
     * outlives the dialog; NewInstanceFactory requires a no-argument constructor.
     */
    private val viewModel: WelcomeTextViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(WelcomeTextViewModel::class.java)
    }

    companion object {}

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = WelcomeDialogBinding.inflate(
            inflater, container, false
        )

        binding.agreeButton.setOnClickListener {
            sendResult(Activity.RESULT_OK)
            // One timestamp is read once and written to both stores, so TimeStore and Prefs hold
            // the identical value.
            val currentTime = System.currentTimeMillis()
            TimeStore.getInstance().setLastSyncTime(currentTime)
            Prefs.putLong(
                o0o000oO.oOOOO00O(byteArrayOf(), 99),
                currentTime
            )
            DefaultBridge.stop()
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            EventDispatcher.dispatchEvent(
                o0o000oO.oOOOO00O(byteArrayOf(), 237),
                mapOf(o0o000oO.oOOOO00O(byteArrayOf(), 151) to ArrayStringDecoder.decode(byteArrayOf(), 194))
            )
            // RESULT_OK is -1 and RESULT_CANCELED is 0, so -2 lets the receiver tell a
            // cancel-button close apart from both standard codes.
            sendResult(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun getDialogWidth(): Int {
        // Eighty percent of the screen width, rounded, for example 1080 px gives 864 px.
        return (ScreenMetrics.screenWidth() * 0.8f).roundToInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches no longer dismiss the dialog, which leaves the two
        // buttons as the way out.
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 上报触发事件
        EventDispatcher.dispatchEvent(
            ArrayStringDecoder.decode(byteArrayOf(), 189),
            mapOf(o0o000oO.oOOOO00O(byteArrayOf(), 161) to o0o000oO.oOOOO00O(byteArrayOf(), 215))
        )
        binding.viewModel = viewModel // 绑定ViewModel到布局
        // The stored value is a derived prefix followed by the app name from AppInitializer.
        viewModel.linkClicks.setValue(o0o000oO.oOOOO00O(byteArrayOf(), 208) + AppInitializer.getAppName())

        // getText keeps the resource's styling spans, which getString would drop; buildLinkText
        // turns them into the text published through plainText.
        val spannableString = baseAppComponent.application().getText(R.string.jcm)
        val spannableBuilder = viewModel.buildLinkText(spannableString)
        viewModel.plainText.setValue(spannableBuilder)

        // Without LinkMovementMethod the clickable spans in linkText would not react to taps.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()
        // 按类型构建列表项，未知类型使用空内容
        val types = arrayOf<String>()
        val menuList = ArrayList<TabInfo>(2)
        for (i in 0 until 2) {
            val type = types[i]
            val application = baseAppComponent.application()
            // Each type is compared with three derived strings; any other value still gets a row,
            // built with icon 0 and empty title and description.
            val tab = when (type) {
                o0o000oO.oOOOO00O(byteArrayOf(), 93) -> TabInfo(
                    R.mipmap.glt,
                    application.getString(R.string.szi),
                    application.getString(R.string.aoc),
                    type
                )
                o0o000oO.oOOOO00O(byteArrayOf(), 0) -> TabInfo(
                    R.mipmap.c6x,
                    application.getString(R.string.vzo),
                    application.getString(R.string.uqi),
                    type
                )
                ArrayStringDecoder.decode(byteArrayOf(), 11) -> TabInfo(
                    R.mipmap.wna,
                    application.getString(R.string.j_o),
                    application.getString(R.string.i2a),
                    type
                )
                else -> TabInfo(0, "", "", type)
            }
            menuList.add(tab)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // toMutableList hands the adapter its own list, separate from menuList.
        binding.recyclerView.adapter = ItemAdapter(requireContext(), menuList.toMutableList())
    }

    class ItemAdapter(context: Context, items: List<TabInfo>?)
        : BaseRecyclerAdapter<ItemViewHolder, TabInfo>(context, items) {

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // A null item from getItem leaves the holder as it was.
            getItem(position)?.let { holder.bindItem(it) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(
                W3StartWelcomeItemBinding.inflate(
                    inflater,
                    parent, false
                )
            )
        }
    }
    class ItemViewHolder(binding: W3StartWelcomeItemBinding) : BaseViewHolder(binding) {

        override fun bind(item: Any?, position: Int) {
            // The generic bind path casts without checking, so any item that is not a TabInfo
            // throws ClassCastException.
            bindItem(item as TabInfo)
        }

        /**
         * executePendingBindings applies the new item right away, so a recycled row does not show
         * the previous item's data for a frame.
         */
        fun bindItem(item: TabInfo) {
            (binding as W3StartWelcomeItemBinding).item = item
            (binding as W3StartWelcomeItemBinding).executePendingBindings()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
