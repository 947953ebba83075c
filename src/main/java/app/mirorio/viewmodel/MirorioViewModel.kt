package app.mirorio.viewmodel

import app.base.config.fetch.ConfigFetchBuilder
import app.base.log.LogFactory
import app.base.log.Logger
import app.debug.cache.WeightedPicker
import app.game.award.amount.AwardAmountCalculator
import app.game.award.impl.Earnings
import app.pool.PoolHolder
import app.settings.LimitSettings
import app.timing.JsonParser
import app.text.bytes.ByteStrings
import support.strings.StringDecryptorUtil
import com.mc.cpyr.lib_common.dialog.GameAwardType
import androidx.lifecycle.MutableLiveData

/**
 * Scratch card view model
 *
 * Loads the card settings, builds random card entries and holds the award amounts.
 */
class MirorioViewModel : Earnings() {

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
        addDisposable(
            ConfigFetchBuilder.create()
                .withKey(configKey)
                .withParser(JsonParser(configKey, LimitSettings::class.java))
                .o0OoO00o(oO0OooOo.o00o0o.o00o0o.o0000OOo.o00o0o.o0000O00_3)
                .o00o000O(oO0OooOo.o00o0o.o00o0o.o00o0o.o0000O00.oo000oO.o00o0o())
                .o0o0OO(ConfigLoadConsumer(this), FallbackErrorConsumer(this))
        )

        for (i in 0..25) {
            // Build a random card entry
            var weight = (0..9).random()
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
                    ((cache.pickerLazy.value as WeightedPicker).next() as String)

            cards.add(total)

            cardsLiveData.setValue(cards)
        }
    }

    /**
     * Updates the amount for the given award type.
     */
    fun applyAward(type: GameAwardType) {
        var defaultSettings = AwardAmountCalculator.getInstance().nextAmount()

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
