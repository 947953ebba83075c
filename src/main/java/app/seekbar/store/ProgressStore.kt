package app.seekbar.store

import androidx.lifecycle.Observer
import com.tencent.mmkv.MMKV
import common.live.LiveValue

/** The level chosen on the seek-bar card (0, 1 or 2), kept in the app's key-value store. */
class ProgressStore private constructor() {

    private val storage: MMKV = MMKV.defaultMMKV()

    /** The chosen level; each update is stored. */
    val progressHolder = LiveValue(toProgress(storage.decodeInt(KEY_PROGRESS, DEFAULT_PROGRESS)))

    init {
        progressHolder.observe(Observer { storage.encode(KEY_PROGRESS, it) })
    }

    val progress: Int
        get() = progressHolder.get() ?: DEFAULT_PROGRESS

    /** The level for a seek-bar position: positions outside the bar's range take its nearest end. */
    fun toProgress(selected: Int): Int = selected.coerceIn(0, MAX_PROGRESS)

    companion object {
        private const val KEY_PROGRESS = "seekbar_progress"
        private const val DEFAULT_PROGRESS = 1
        private const val MAX_PROGRESS = 2

        private val holder = lazy { ProgressStore() }

        @JvmStatic
        fun getInstance(): ProgressStore = holder.value
    }
}
