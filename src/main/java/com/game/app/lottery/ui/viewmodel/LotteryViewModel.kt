package com.game.app.lottery.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.log.Logger
import app.debug.cache.WeightedPicker
import app.storage2.KvStore
import com.game.app.lottery.ui.bean.LotteryInfo
import com.google.gson.Gson
import com.scratch.app.common.base.BaseViewModel

/**
 * The lucky wheel's state: the day's [LotteryInfo], the spins left, the tasks and the last spin's
 * result. The info is kept in the key-value store.
 */
class LotteryViewModel : BaseViewModel() {

    val settingsLazy = MutableLiveData<LotteryInfo>()
    val remainCount = MutableLiveData<Int>()
    val taskList = MutableLiveData<List<LotteryInfo.Task>>()
    val lotteryResult = MutableLiveData<WeightedPicker.WeightedItem<IntRange>>()

    /** Where the wheel's info is kept. */
    val repository: KvStore
        get() = KvStore.getInstance()

    private val gson = Gson()

    fun logger(): Logger = Logger.forTag(LotteryViewModel::class.java.simpleName)

    /** Shows [info] and its spins and tasks. */
    fun publish(info: LotteryInfo) {
        settingsLazy.value = info
        remainCount.value = info.remainNum
        taskList.value = info.tasks
    }

    /** The info last kept, or null when none was. */
    fun storedInfo(): LotteryInfo? {
        val json = repository.store.decodeString(INFO_KEY, null) ?: return null
        return try {
            gson.fromJson(json, LotteryInfo::class.java)
        } catch (e: Exception) {
            logger().w("stored lottery info unreadable: ${e.message}")
            null
        }
    }

    fun saveInfo(info: LotteryInfo?) {
        if (info == null) return
        repository.store.encode(INFO_KEY, gson.toJson(info))
    }

    fun updateAutoLottery() {
        saveInfo(settingsLazy.value)
    }

    companion object {
        const val INFO_KEY = "lottery_info"
    }
}
