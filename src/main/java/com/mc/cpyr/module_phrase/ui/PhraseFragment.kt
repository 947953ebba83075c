/*
 * Drives a phrase-filling game screen: it sets up two four-column grids, wires activity-scoped
 * view model LiveData into observer classes that take this fragment, shows an ad, and handles taps
 * on word tips and on the collect button. A tip tap writes the tip's label into the current grid
 * cell, publishes that cell and launches the reward step, while `paused` keeps a second tap from
 * starting another. Collecting resets the streak, saves the record and pays gold through the view
 * model's dialog holder. The pending view and load job are torn down with the view.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.game.award.impl.Earnings
import ad.loader.AdLoader
import app.scheduler.UpdateScheduler
import app.feature.game.common.coroutine.launchSafely
import app.anim.fly.LottieOverlayConfig
import app.anim.fly.SourceController
import app.ui.fragment.LazyFragment
import app.feature.game.phrase.databinding.PhraseBinding
import app.phrase.model.data.Tip
import app.phrase.model.data.PhraseSet
import app.phrase.model.data.PhrasePair
import app.phrase.tips.ItemChangedObserver
import app.phrase.tips.PhraseCountObserver
import app.phrase.tips.PhraseListObserver
import app.phrase.tips.PhraseStateObserver
import app.phrase.tips.PhraseViewModel
import app.phrase.tips.PhraseViewModelFactory
import app.phrase.tips.RewardDialogObserver
import app.phrase.tips.ToolbarClickListener
import app.phrase.tips.WalletBalanceObserver
import app.phrase.tips.phraseUpdate
import app.phrase.tips.RewardCollectLambda
import app.ui.photo.adapter.PhotoListAdapter
import app.ui.photo.adapter.SelectableListAdapter
import app.debug.cache.AppInitializer
import app.debug.cache.EventDispatcher
import app.user.wallet.repository.impl.UserRepository
import app.user.wallet.repository.impl.entity.UserInfo
import strings.codec.StringCodec
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.xpictsouf.tbctssquare.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.lib_common.utils.Model
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlinx.coroutines.Job
import o000Oo0O.oO0OooOO.o0o000oO

@Route(path = "/phrase/new")
class PhraseFragment : LazyFragment<PhraseBinding>(), View.OnClickListener {
    var phraseAdapter: SelectableListAdapter? = null
    var loadJob: Job? = null
    var pendingView: View? = null
    /**
     * Scoped to the activity, so fragments of the same activity share one instance; the first
     * access must happen while attached, since requireActivity throws otherwise.
     */
    val viewModel by lazy {
        ViewModelProvider(this.requireActivity(), PhraseViewModelFactory()).get(PhraseViewModel::class.java)
    }
    val status = lazy { LottieOverlayConfig() }
    internal var selectionStore: PhotoListAdapter? = null
    /**
     * Starting at Int.MAX_VALUE means the collect button does nothing until this field is assigned
     * a value of zero or less.
     */
    var clickCount: Int = Int.MAX_VALUE

    override fun getLayoutId() = R.layout.e0e

    override fun initData() {
        Log.i(StringCodec.decode(byteArrayOf(), 47), o0o000oO.oOOOO00O(byteArrayOf(), 8))
        // Four columns here match the row * 4 + column cell indexing in ItemClickListener.
        binding.rvPhrase.layoutManager = GridLayoutManager(this.requireContext(), 4, RecyclerView.VERTICAL, false)
        binding.rvWords.layoutManager = GridLayoutManager(this.requireContext(), 4, RecyclerView.VERTICAL, false)
        val userState = UserRepository.getInstance().userState.value
        if (userState != null) {
            val userInfo = userState.data as UserInfo
        }
        AppInitializer.isFirstRun()
        Earnings.ensureSettings().stateHolder.observe(this, WalletBalanceObserver(this))
        binding.toolbar.toolbarListener = ToolbarClickListener(this@PhraseFragment)
        binding.btnCollect.setOnClickListener(this)
        // These observers are bound to the view lifecycle, so they stop receiving updates once
        // onDestroyView runs.
        viewModel.pageLiveData.observe(viewLifecycleOwner, PhraseListObserver<PhraseSet>(this@PhraseFragment))
        viewModel.itemsLiveData.observe(viewLifecycleOwner, PhraseCountObserver<PhrasePair>(this@PhraseFragment))
        viewModel.stateLiveData.observe(viewLifecycleOwner, ItemChangedObserver<Any?>(this@PhraseFragment))
        viewModel.styleLiveData.observe(viewLifecycleOwner, PhraseStateObserver<Any?>(this@PhraseFragment))
        viewModel.clickCount.observe(viewLifecycleOwner, RewardDialogObserver(this@PhraseFragment))
        EventDispatcher.dispatch(StringCodec.decode(byteArrayOf(), 43))
        val key = StringCodec.decode(byteArrayOf(), 66)
        // Only status ordinals 3 and 4 dispatch an event; every other status is ignored.
        AdLoader.showAd(key, binding.adContainer, this, callback = { adStatus: AdStatus ->
            when (adStatus.ordinal) {
                3 -> EventDispatcher.dispatch(StringCodec.decode(byteArrayOf(), 113))
                4 -> EventDispatcher.dispatch(StringCodec.decode(byteArrayOf(), 186))
            }
        })
    }

    /**
     * Returns null when nothing matches, no adapter is set, or the row at the match's priority
     * position is not laid out or is not an ItemViewHolder.
     */
    fun getCurrentItemView(): View? {
        val findMatchingItem = viewModel.findMatchingItem()
        if (findMatchingItem == null || this.phraseAdapter == null) {
            return null
        } else {
            // The matched item's priority is used directly as its layout position in the word
            // grid.
            val holder = binding.rvWords.findViewHolderForLayoutPosition(findMatchingItem.priority)
            val itemView = (holder as? SelectableListAdapter.ItemViewHolder)?.icon ?: return null
            return itemView
        }
    }

    /**
     * Detaches the pending view only when its parent is a ViewGroup, then always clears the field,
     * so a repeat call just clears null again.
     */
    fun removePendingView() {
        val value = this.status.value
        val view = this.pendingView
        if (view != null) {
            val value2 = view.parent
            if (value2 != null && value2 is ViewGroup) {
                value2.removeView(view)
            }
        }
        this.pendingView = null
    }

    override fun onClick(v: View?) {
        // Only the collect button is handled; clicks from any other view fall through.
        if (v == binding.btnCollect) {
            val linearLayoutManager = this.clickCount
            // 检查 clickCount 是否小于等于 0（表示可以领取奖励）
            if (linearLayoutManager!! <= 0) {
                // 重置奖励进度并弹出金币奖励弹窗
                val model = viewModel
                val activity = requireActivity()
                val record = model.itemsLiveData.value
                // With no items record, the click does nothing and the dialog is not shown.
                if (record != null) {
                    // The streak is zeroed before the record is saved in the coroutine, so the
                    // saved copy carries the reset.
                    record.source.streak = 0
                    model.launchSafely { phraseUpdate(model, record) }
                    model.isRunning = false
                    val dialog = model.scopeHolder
                    val gold = Earnings.ensureSettings().collectEarnings(true)
                    // The award type is set before collect so the dialog shows gold.
                    dialog.currentType = GameAwardType.GOLD
                    dialog.collect(gold, activity)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the job and detaching the pending view keeps neither alive past the destroyed
        // view.
        loadJob?.cancel()
        removePendingView()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so returning to this screen restores the phrase model.
        SourceController.setModel(Model.PHRASE)
    }

    inner class ItemClickListener : SelectableListAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, index: Int, tip: Tip?) {
            // With updates disabled, the tap only shows a toast and leaves any pending view in
            // place.
            if (!UpdateScheduler.enabled) {
                Toast.makeText(this@PhraseFragment.requireContext(), getString(R.string.phrase_unavailable), Toast.LENGTH_SHORT).show()
            } else {
                removePendingView()
                if (tip == null) {
                    return
                }
                EventDispatcher.dispatch(o0o000oO.oOOOO00O(byteArrayOf(), 0))
                val model = this@PhraseFragment.viewModel
                val requireActivity = this@PhraseFragment.requireActivity()
                // 正在处理上一次点击时忽略
                if (!model.paused) {
                    model.paused = true
                    model.isRunning = true
                    val phraseSet = model.pageLiveData.value
                    if (phraseSet == null) {
                        model.showToast(o0o000oO.oOOOO00O(byteArrayOf(), 76))
                        model.paused = false
                    } else {
                        // 每行 4 格，按当前行列定位要填入的格子
                        val cell = phraseSet.hints[phraseSet.row * 4 + phraseSet.column]!!
                        cell.hint = tip.label
                        // Publishing the edited cell notifies the ItemChangedObserver before the
                        // reward coroutine starts.
                        model.stateLiveData.value = cell
                        model.launchSafely { RewardCollectLambda(model, cell, tip, requireActivity)() }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Runs once, when the class is first initialized, before any instance exists.
         */
        init {
            o0o000oO.oOOOO00O(byteArrayOf(), 124)
        }
    }
}
