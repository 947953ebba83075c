/*
 * Holds the scratch card screen state. On construction it starts an asynchronous settings fetch,
 * whose success or failure consumer fills config, cardCount, isLoading and message. It also builds
 * 26 random card strings into cards synchronously and publishes the list through cardsLiveData.
 * applyAward publishes one earnings amount to the LiveData that matches the award type.
 */
package app.mirorio.viewmodel

import app.base.config.fetch.ConfigFetchBuilder
import app.logging.Logger as LogFactory
import app.logging.Logger
import app.debug.cache.WeightedPicker
import app.game.award.impl.Earnings
import com.scratch.app.common.base.BaseViewModel
import app.pool.PoolHolder
import app.settings.LimitSettings
import app.timing.JsonParser
import app.text.bytes.ByteStrings
import support.strings.StringDecryptorUtil
import com.mc.cpyr.lib_common.dialog.GameAwardType
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Scratch card view model
 *
 * Loads the card settings, builds random card entries and holds the award amounts.
 */
class MirorioViewModel : BaseViewModel() {

    /**
     * The holder is created on the first getPoolHolder call, which init makes, so it exists before
     * the card strings are built.
     */
    private val configLazy = lazy {
        PoolHolder()
    }

    val isLoading = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
    val cards: ArrayList<String> = ArrayList()
    val cardsLiveData = MutableLiveData<ArrayList<String>>()

    var cardCount = 50
    var autoReveal = 0

    val awardType = MutableLiveData<GameAwardType>()
    val hasPendingAward = MutableLiveData<Boolean>()

    val coinAward = MutableLiveData<Float>()
    val cashAward = MutableLiveData<Float>()
    val ticketAward = MutableLiveData<Float>()

    /**
     * Set only by ConfigLoadConsumer or FallbackErrorConsumer; reading it before either has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var config: LimitSettings

    val logger: Logger
        get() = LogFactory.getLogger(MirorioViewModel::class.java.simpleName)

    companion object {
        init {
            StringDecryptorUtil.decrypt(byteArrayOf(), 112)
        }
    }

    fun getPoolHolder(): PoolHolder = configLazy.value

    init {
        val cache = getPoolHolder()

        // Load the card settings and apply them on the main thread
        val configKey = ByteStrings.decode(byteArrayOf(), 44)
        // The fetch runs on the io scheduler, but both consumers run on the main thread, where
        // LiveData.setValue is allowed; the base class keeps the disposable.
        addDisposable(
            ConfigFetchBuilder.create()
                .withKey(configKey)
                .withParser(JsonParser(configKey, LimitSettings::class.java))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfigLoadConsumer(this), FallbackErrorConsumer(this))
        )

        // The range 0..25 is inclusive, giving 26 entries; the same cards list instance goes into
        // cardsLiveData after each add.
        for (i in 0..25) {
            // Build a random card entry
            var weight = (0..9).random()
            // Rolls of 0, 1, 2 and 4 become 3, so the first digit is 3, 5, 6, 7, 8 or 9; for
            // example, a roll of 1 gives 3.
            if (weight == 0 || weight == 1 || weight == 2 || weight == 4)
                weight = 3

            val total = ByteStrings.decode(byteArrayOf(), 233) +
                    StringDecryptorUtil.decrypt(byteArrayOf(), 144) +
                    weight + (0..9).random() +
                    ByteStrings.decode(byteArrayOf(), 179) +
                    (0..9).random() +
                    (0..9).random() +
                    (0..9).random() +
                    (0..9).random() +
                    ByteStrings.decode(byteArrayOf(), 50) +
                    cache.primary.value.pick()?.value

            cards.add(total)

            cardsLiveData.setValue(cards)
        }
    }

    /**
     * Updates the amount for the given award type.
     */
    fun applyAward(type: GameAwardType) {
        var defaultSettings = Earnings.getInstance().collectEarnings()

        // Dispatches on ordinal: 0 goes to coin, 1 to cash and 2 to ticket, and any other ordinal
        // leaves all three unchanged.
        when (type.ordinal) {
            0 -> {
                coinAward.setValue(defaultSettings)
            }

            1 -> {
                cashAward.setValue(defaultSettings)
            }

            2 -> {
                ticketAward.setValue(defaultSettings)
            }
        }
    }
}
