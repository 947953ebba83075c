package app.seekbar.tracker

import com.tencent.mmkv.MMKV

/** Where the seek-bar card keeps what it tracks, such as when it was last shown. */
class SeekBarTracker private constructor() {

    val storage: MMKV = MMKV.defaultMMKV()

    companion object {
        private val holder = lazy { SeekBarTracker() }

        @JvmStatic
        fun getInstance(): SeekBarTracker = holder.value
    }
}
