/*
 * A view model that starts two coroutine loads when it is built and exposes its page, pair, cell,
 * style and counter state through LiveData. A lazily built ScopeHolder reports back through finish
 * and onAwardGranted. finish may post a style value, and while isRunning is set it reloads data
 * and raises clickCount. findMatchingItem reads the current page snapshot.
 */
package app.phrase.tips

import android.util.Log
import android.widget.Toast
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import androidx.lifecycle.MutableLiveData
import support.text.StringDecoder
import app.util.text.codec.bytes.ArrayStringDecoder
import app.framework.core.common.base.global.baseAppComponent
import app.base.ApiViewModel
import app.phrase.model.data.PhraseCell
import app.phrase.model.data.PhrasePair
import app.phrase.model.data.PhraseSet
import app.phrase.model.data.Tip
import phrase.repository.PhraseRepository
import app.phrase.core.game.repository.ScopeHolder
import app.phrase.core.game.repository.reward.RewardListener

class PhraseViewModel : ApiViewModel(), RewardListener {

    val repository by lazy { PhraseRepository() }

    val pageLiveData = MutableLiveData<PhraseSet>()

    val itemsLiveData = MutableLiveData<PhrasePair>()

    val stateLiveData = MutableLiveData<PhraseCell>()

    val styleLiveData = MutableLiveData<Int>()

    val clickCount = MutableLiveData<Int>(DEFAULT_FLAG)

    /**
     * The holder is created on first access and registers this view model as its listener.
     */
    val scopeHolder by lazy { ScopeHolder().apply { listener = this@PhraseViewModel } }

    /**
     * Initializers run in declaration order, so both loads launch before paused and isRunning
     * below are assigned.
     */
    init {
        launchPhraseLoad()
        launchAppDataLoad()
    }

    var paused = false

    @Volatile
    var isRunning  = false

    override fun finish(clickCount: Float) {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 160),
            ArrayStringDecoder.decode(byteArrayOf(), 53) + isRunning + ArrayStringDecoder.decode(byteArrayOf(), 224) + clickCount
        )
        launch {
            // Only a positive value posts a style: 1 if running, else 2. For example, 0f skips
            // straight to the isRunning check.
            if (clickCount > DEFAULT_FLAG) {
                styleLiveData.postValue(if (isRunning) 1 else 2)
                delay(300)
            }
            if (isRunning) {
                launchAppDataLoad()
                // value does not yet reflect pending postValue calls, and null counts as 0, so a
                // null counter becomes 1.
                this@PhraseViewModel.clickCount.postValue((this@PhraseViewModel.clickCount.value ?: 0) + 1)
            }
        }
    }


    override fun onAwardGranted(clickCount: Float,awardVal: Int, awardType: GameAwardType) {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 110),
            ArrayStringDecoder.decode(byteArrayOf(), 88) + clickCount + ArrayStringDecoder.decode(byteArrayOf(), 52) + awardVal + ArrayStringDecoder.decode(byteArrayOf(), 233) + awardType
        )
    }

    /**
     * 查找匹配的条目
     */
    fun findMatchingItem(): Tip? {
        val page = pageLiveData.value
        // Before the first page is posted, value is null and no match is possible.
        if (page == null) {
            Log.i(StringDecoder.decode(byteArrayOf(), 214), StringDecoder.decode(byteArrayOf(), 243))
            return null
        }
        // Returns the first answer whose label equals the page text, or null if none does.
        return page.answers.find { item ->
            item.label == page.text
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(baseAppComponent.context(), msg, Toast.LENGTH_SHORT).show()
    }

    private fun launchPhraseLoad() {
        launch {
            LoadDataLambda(this@PhraseViewModel)()
        }
    }

    private fun launchAppDataLoad() {
        launch {
            loadPhrases(this@PhraseViewModel)
        }
    }

    companion object {
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 118)
        }

        /**
         * clickCount starts at this value, and finish compares the incoming float against it.
         */
        const val DEFAULT_FLAG = 0
    }
}
