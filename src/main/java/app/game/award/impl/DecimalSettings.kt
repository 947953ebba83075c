/*
 * Loads an award amount and its decimal format from remote configuration and caches the parsed
 * results in mutable fields. loadSettings returns the cached value at once when it has one.
 * Otherwise it subscribes to a config fetch, parses the result into AwardAmount, and on the main
 * thread fills currentValue, decimal, scaleFactor, secondValue and thirdValue before calling the
 * listener. Any failure falls back to defaultValue. getSelectedOption picks defaultOption or null
 * from the ordinal of SourceController.currentModel.
 */
package app.game.award.impl

import app.base.common.framework.data.source.config.ConfigRepository
import app.framework.core.common.base.global.baseAppComponent
import app.logging.Logger
import app.timing.JsonParser
import app.anim.fly.SourceController
import app.support.text.codec.strings.decrypt
import com.google.gson.Gson
import com.mc.cpyr.lib_common.game.bank.Decimal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import androidx.lifecycle.MutableLiveData
import o000Oo0O.oO0OooOO.o0o000oO
import app.game.award.impl.AwardRangeProvider

class DecimalSettings {

    // 当前选中的方案
    private var selectedOption: AwardRangeProvider? = null

    // 默认方案
    var defaultOption: AwardRangeProvider? = null

    /**
     * loadSettings treats 0f as not yet loaded, so a config that yields exactly 0 is fetched again
     * on the next call.
     */
    var currentValue = 0f
    /**
     * Updated only when a non-null config arrives; the null-config and error paths leave it
     * unchanged.
     */
    private val valueSubject = MutableLiveData<Float>()

    var defaultValue = 0f
    /**
     * secondValue and thirdValue keep 100f until a config supplies a parseable total or max; a
     * missing or unparseable field keeps the previous value.
     */
    var secondValue = 100f
    var thirdValue = 100f

    // Decimal类型默认值
    var decimal: Decimal = Decimal.THREE_DECIMAL

    // Scale factor calculated based on the decimal type
    var scaleFactor = 0f

    /**
     * If this is null, loadSettings returns without fetching and never calls the listener.
     */
    var disposables: CompositeDisposable? = CompositeDisposable()

    companion object {

        init {
            o0o000oO.oOOOO00O(byteArrayOf(), 138)
        }

        // 定义不同decimal类型对应的scaleFactor值 (按枚举序号)
        fun Decimal.applyDecimalScale(): Float {
        // Maps by ordinal rather than by constant: ordinal 2 gives 100f, and any constant past
        // ordinal 3 throws NoWhenBranchMatchedException.
        return when (ordinal) {
            0 -> 1f
            1 -> 10f
            2 -> 100f
            3 -> 1000f
            else -> throw NoWhenBranchMatchedException()
        }
    }

    }

    val gson: Gson = baseAppComponent.gson()

    val logger : Logger
        get() = Logger.create(decrypt(byteArrayOf(), 9))

    /**
     * 加载设置, 已有值时直接回调当前值
     *
     * @param listener 设置回调
     */
    fun loadSettings(listener: (Float) -> Unit) {
        // The cached path calls the listener synchronously; the fetch path calls it later, on the
        // main thread.
        if (currentValue != 0f) {
            listener(currentValue)
            return
        }
        val disposables = disposables ?: return
        val settings =
            o0o000oO.oOOOO00O(byteArrayOf(), 90)
        disposables.add(
            ConfigRepository.getInstance().fetch(settings)
                .parse<AwardAmount>(JsonParser(settings, AwardAmount::class.java))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { config: AwardAmount? ->
                        if (config != null) {
                                // A missing formatted value, or one whose conversion throws, both
                                // end as defaultValue, with a warning logged for the throw.
                                currentValue = try {
                                    config.formatted?.toFloat()
                                        ?: defaultValue
                                } catch (e: Exception) {
                                    logger.warn(decrypt(byteArrayOf(), 228) + e.message)
                                    defaultValue
                                }
                                // If no Decimal unit equals config.unit, THREE_DECIMAL is used,
                                // and scaleFactor then comes from its ordinal.
                                val matchedDecimal =
                                    (if (Decimal.values()
                                            .any { s -> s.unit == config.unit }
                                    ) Decimal.values()
                                        .find { s -> s.unit == config.unit } else null)
                                        ?: Decimal.THREE_DECIMAL
                                decimal = matchedDecimal
                                // This is the only place scaleFactor is set, so it stays 0f until
                                // a non-null config arrives.
                                scaleFactor = matchedDecimal.applyDecimalScale()
                                secondValue = try {
                                    config.total?.toFloat()
                                        ?: secondValue
                                } catch (e: Exception) {
                                    logger.warn(decrypt(byteArrayOf(), 92) + e.message)
                                    secondValue
                                }
                                thirdValue = try {
                                    config.max?.toFloat()
                                        ?: thirdValue
                                } catch (e: Exception) {
                                    logger.warn(o0o000oO.oOOOO00O(byteArrayOf(), 121) + e.message)
                                    thirdValue
                                }
                                // setValue must run on the main thread, which the observeOn above
                                // provides.
                                valueSubject.setValue(currentValue)
                                logger.warn(decrypt(byteArrayOf(), 223) + currentValue)
                                listener(currentValue)
                        } else {
                            currentValue = defaultValue
                            listener(currentValue)
                        }
                    }
                ) {
                    // On error, only currentValue is reset; decimal, scaleFactor and the limits
                    // keep their earlier values.
                    logger.error(o0o000oO.oOOOO00O(byteArrayOf(), 8) + it.message)
                    currentValue = defaultValue
                    listener(currentValue)
                })
    }

    /**
     * 根据当前模式获取选中的方案
     */
    fun getSelectedOption(): AwardRangeProvider? {
        // 序号 0..4 使用默认方案, 5 不使用方案
        when (SourceController.currentModel.ordinal) {
            // Any ordinal outside 0 to 5 matches no branch and returns whatever selectedOption
            // held from the previous call.
            0, 1, 2, 3, 4 -> {
                selectedOption = defaultOption
            }

            5 -> {
                selectedOption = null
            }
        }
        return selectedOption
    }
}
