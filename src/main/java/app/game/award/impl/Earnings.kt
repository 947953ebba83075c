/*
 * Keeps one shared earnings balance in a LiveData and works out capped collection amounts from a
 * lazily built DecimalSettings. Every getter and collectEarnings call ensureSettings before
 * reading settings, and the first access to stateHolder does the same. collectEarnings only
 * computes an amount. addEarnings applies it: it clamps the new balance to thirdValue, mirrors it
 * into settings.currentValue, and posts an AwardAmount as JSON through ApiClient.
 */
package app.game.award.impl

import app.game.core.common.feed.AmountFormatter
import com.base.lib.core.net.api.ApiClient
import app.util.text.codec.bytes.ArrayStringDecoder
import com.mc.cpyr.lib_common.game.bank.Decimal
import kotlin.random.Random
import androidx.lifecycle.MutableLiveData
import o000Oo0O.oO0OooOO.o0o000oO
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.game.award.impl.DefaultAwardRangeProvider

/**
 * Singleton that keeps the earnings balance together with its [DecimalSettings].
 */
class Earnings {

    companion object {
        /**
         * The synchronized lazy delegate makes every thread get the same instance.
         */
        val instance: Earnings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Earnings() }

        @JvmName("obtainInstance")
        fun getInstance(): Earnings = instance

        /** The instance, its settings made ready. */
        fun ensureSettings(): Earnings = instance.apply { ensureSettings() }
    }

    lateinit var settings: DecimalSettings
    /**
     * The holder starts empty, so balance reads 0 and addEarnings returns early until a value is
     * set.
     */
    val stateHolder: MutableLiveData<Float> by lazy {
        ensureSettings()
        MutableLiveData<Float>()
    }

    val balance: Float
        get() {
            ensureSettings()
            return stateHolder.value ?: 0f
        }

    val level: Int
        get() {
            ensureSettings()
            val s = settings
            // Falls back to 1 when no option is selected.
            return s.getSelectedOption()?.randomAmount(s.currentValue) ?: 1
        }

    /**
     * Amount for the next collection, limited to what is left below [DecimalSettings.thirdValue].
     */
    fun collectEarnings(useMaxTier: Boolean = false): Float {
        ensureSettings()
        val s = settings
        val selected = s.getSelectedOption() ?: return 0f

        val multiplier = s.getSelectedOption()?.randomAmount(s.currentValue) ?: 1

        val rawAmount = if (selected.amountRanges.isNotEmpty()) {
            val idx = selected.getTierIndex(s.currentValue)
            // The index is clamped to the last range, so an index of 5 with 3 ranges uses index 2.
            val boundedIdx = if (idx > selected.amountRanges.size - 1) selected.amountRanges.size - 1 else idx

            // Only the max-tier path applies the multiplier.
            if (useMaxTier) {
                val maxVal = selected.amountRanges[boundedIdx].random(Random.Default)
                (maxVal * multiplier).toFloat()
            } else {
                selected.amountRanges[boundedIdx].random(Random.Default).toFloat()
            }
        } else {
            s.logger.warn(DecimalSettings::class.java.simpleName + o0o000oO.oOOOO00O(byteArrayOf(), 242))
            1f
        }

        // For example, a raw 500 with a scaleFactor of 1000 gives 0.5. With thirdValue 90 and
        // currentValue 89.8, remaining is 0.2, so 0.2 is returned. At or above 90 the result is 0.
        val normalized = rawAmount / s.scaleFactor
        val remaining = s.thirdValue - s.currentValue

        return (if (remaining - normalized > 0f) {
            normalized
        } else if (remaining > 0f) {
            remaining
        } else {
            0f
        }).also {
            s.logger.debug(ArrayStringDecoder.decode(byteArrayOf(), 40) + it)
        }
    }

    fun addEarnings(delta: Float) {
        val current = stateHolder.value ?: return
        var next = current + delta
        val ceiling = settings.thirdValue

        // Keeps the balance from passing thirdValue, whatever the delta.
        if (next > ceiling) next = ceiling

        stateHolder.setValue(next)

        val s = settings
        val bounded = if (next >= s.thirdValue) s.thirdValue else next
        s.currentValue = bounded

        val formatted = AmountFormatter.formatValue(bounded, s.decimal.unit)
        val body = s.gson.toJson(
            AwardAmount(s.secondValue.toString(), s.thirdValue.toString(), formatted, s.decimal.unit)
        )

        // When disposables is null, the safe call skips its argument, so no request is made.
        s.disposables?.add(
            ApiClient.get()
                .saveData(ArrayStringDecoder.decode(byteArrayOf(), 15), body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AwardResultConsumer(s, body), AwardErrorConsumer(s))
        )
    }

    fun formatAmount(amount: Float): String {
        ensureSettings()
        return AmountFormatter.formatValue(amount, settings.decimal.unit)
    }

    fun ensureSettings() {
        if (!::settings.isInitialized) {
            val cfg = DecimalSettings().apply {
                defaultValue = 8.88f
                decimal = Decimal.THREE_DECIMAL
                scaleFactor = DecimalSettings.run { decimal.applyDecimalScale() }
                secondValue = 100f
                thirdValue = 90f
                defaultOption = DefaultAwardRangeProvider()
            }.also {
                // The first load runs with a no-op callback.
                it.loadSettings(NoOpAmountLambda)
            }

            // settings is assigned before the second load, so anything that load triggers on this
            // instance finds it already initialized.
            settings = cfg
            cfg.loadSettings(AmountSetterLambda(this))
        }
    }
}
