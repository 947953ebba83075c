/*
 * Debug console page that lists the current server config section by section. buildItems adds
 * thirteen lookup items. Each item's resolveText asks ConfigStore for the config, picks its
 * section with extractValue, and formats it with formatValue. Several formats also show counters
 * read from CounterStores next to the config's limits. A missing config or a missing section gives
 * one of two fixed texts instead. binding is set in createView and must exist before
 * getRecyclerView or onActivityCreated use it.
 */
package app.console.props

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.debug.cache.DeviceIdentity
import app.config.store.ServerConfig
import app.config.store.ConfigStore
import ads.settings.AdSettings
import ads.settings.ResultBundle
import ads.settings.RemoteConfig
import ads.settings.TabSettings
import app.config.store.model.AppConfig
import app.console.databinding.ConsoleBinding
import app.storage.counter.CounterStores
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import com.tz.gg.appproxy.config.bean.WinMsg
import support.text.StringDecoder

class ConfigConsoleFragment : ConsoleListFragment() {

    /**
     * Set in createView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConsoleBinding

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = ConsoleBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override suspend fun buildItems(): ArrayList<ConsoleListFragment.Item> {
        // A capacity of 16 holds the thirteen items without growing.
        val list = ArrayList<ConsoleListFragment.Item>(16)
        addItem(list, DelayStatusLookup())
        addItem(list, ValueLookup())
        addItem(list, TypesLookup())
        addItem(list, SizeLookup())
        addItem(list, WrapperLookup())
        addItem(list, PairLookup())
        addItem(list, CateCountLookup())
        addItem(list, CountLookup())
        addItem(list, TypeLookup())
        addItem(list, DetailLookup())
        addItem(list, ListSummaryLookup())
        addItem(list, NameLookup())
        addItem(list, ListLookup())
        return list
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists, so binding is set. setTitle writes the text into the title
        // view at once.
        binding.setTitle(StringDecoder.decode(byteArrayOf(), 51))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Joiner {
        /**
         * Joins each element's toString with the default ", " separator, so [1, 2] gives "1, 2".
         * An empty list gives an empty string, and a null element shows as null.
         */
        private fun join(items: List<Any?>): String =
            if (items.isEmpty()) "" else items.joinToString { it.toString() }
    }

    /** Reads a value from the current config and formats it; falls back to fixed texts when missing. */
    abstract class LookupBase<F>(title: CharSequence) : ConsoleListFragment.NewsItem(title) {
        /**
         * The two early returns mean formatValue never sees a null config or a null section. A
         * missing config and a missing section each get their own fixed text.
         */
        override suspend fun resolveText(): CharSequence {
            val config = ConfigStore.getConfig() ?: return ArrayStringDecoder.decode(byteArrayOf(), 224)
            val value = extractValue(config) ?: return ArrayStringDecoder.decode(byteArrayOf(), 50)
            return formatValue(config, value)
        }

        abstract suspend fun formatValue(config: ServerConfig, value: F): CharSequence
        /**
         * Returns this item's section of the config, or null when the config lacks it.
         */
        abstract fun extractValue(config: ServerConfig): F?
    }

    abstract class DirectLookup(title: CharSequence) : LookupBase<RemoteConfig>(title) {
        /**
         * Every item built on this class reads the b section, the RemoteConfig.
         */
        override fun extractValue(config: ServerConfig): RemoteConfig? = config.bConfig
    }

    class WrapperLookup : LookupBase<AppConfig>(ArrayStringDecoder.decode(byteArrayOf(), 196)) {
        override fun extractValue(config: ServerConfig): AppConfig? = config.aConfig
        /**
         * Wraps the section's own text in braces, e.g. {AppConfig(hasReport=true)}.
         */
        override suspend fun formatValue(config: ServerConfig, value: AppConfig): CharSequence = "{$value}"
    }

    /**
     * Shows six delays of the b section, each turned into a status by DeviceIdentity.
     */
    class DelayStatusLookup : DirectLookup(ArrayStringDecoder.decode(byteArrayOf(), 109)) {

        /**
         * The key is the suffix followed by the seconds, so a suffix x and 30 give x30. The call
         * suspends until DeviceIdentity's result arrives.
         */
        suspend fun getDelayStatus(delaySeconds: Long, suffix: String): String {
            return DeviceIdentity.getInstance()
                .fetch { "$suffix$delaySeconds" }
                .await()
        }

        /**
         * The six lookups run one after another, each waiting for the one before, so the text is
         * ready only after all six have answered.
         */
        override suspend fun formatValue(config: ServerConfig, value: RemoteConfig): CharSequence {
            val first = getDelayStatus(value.getFirstDelay(), ArrayStringDecoder.decode(byteArrayOf(), 53))
            val second = getDelayStatus(value.getSecondDelay(), ArrayStringDecoder.decode(byteArrayOf(), 150))
            val third = getDelayStatus(value.getThirdDelay(), StringDecoder.decode(byteArrayOf(), 115))
            val fourth = getDelayStatus(value.fourthDelay, ArrayStringDecoder.decode(byteArrayOf(), 105))
            val fifth = getDelayStatus(value.fifthDelay, StringDecoder.decode(byteArrayOf(), 153))
            val sixth = getDelayStatus(value.sixthDelay, ArrayStringDecoder.decode(byteArrayOf(), 209))
            // The first status starts the text. The middle four are added with labels or as
            // fields, and the sixth closes it.
            val builder = ObfuscatedTextDecoder.startBuilder(first)
            ObfuscatedTextDecoder.appendLabeled(byteArrayOf(), 23, builder, second)
            ObfuscatedTextDecoder.appendField(byteArrayOf(), 31, builder, third)
            ObfuscatedTextDecoder.appendLabeled(byteArrayOf(), 234, builder, fourth)
            ObfuscatedTextDecoder.appendField(byteArrayOf(), 80, builder, fifth)
            return ObfuscatedTextDecoder.finishLabeled(byteArrayOf(), 84, builder, sixth)
        }
    }

    class ValueLookup : LookupBase<AdSettings>(StringDecoder.decode(byteArrayOf(), 160)) {
        override fun extractValue(config: ServerConfig): AdSettings? = config.msgConfig
        override suspend fun formatValue(config: ServerConfig, value: AdSettings): CharSequence {
            val wrapper = value.toString()
            // The section's own text, then a label, its isUseNewsAd flag and a closing bracket.
            return wrapper + ArrayStringDecoder.decode(byteArrayOf(), 148) + value.isUseNewsAd + "]"
        }
    }

    class TypeLookup : DirectLookup(ArrayStringDecoder.decode(byteArrayOf(), 26)) {
        override suspend fun formatValue(config: ServerConfig, value: RemoteConfig): CharSequence {
            val list = value.getPathSegments()
            // A missing list stays null instead of being joined.
            val joined = list?.let { Joiner.join(it) }
            val store = CounterStores.instance()
            val bytes = byteArrayOf()
            // Each byte is XOR-ed with its predecessor, from the end down to index 1
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // Byte 0 has no predecessor, so it is unmasked with its own constant instead.
            bytes[0] = (bytes[0].toInt() xor 53).toByte()
            // The unmasked bytes, read as UTF-8, name the counter whose stored value is shown
            // below next to maxCount.
            val count = store.getInt(String(bytes, Charsets.UTF_8)).await()
            val maxCount = value.getMaxCount()
            val builder = StringBuilder()
            builder.append(ArrayStringDecoder.decode(byteArrayOf(), 25))
            builder.append(value.getIndexText())
            ObfuscatedTextDecoder.appendLabeled(byteArrayOf(), 70, builder, joined)
            // The count is followed by ( and maxCount, e.g. 2(5 for a stored 2 and a limit of 5,
            // before the last piece is added.
            val result = builder.append(ArrayStringDecoder.decode(byteArrayOf(), 26)).append(count).append('(')
                .append(maxCount)
            return ObfuscatedTextDecoder.finishDecoded(byteArrayOf(), 2, result)
        }
    }

    class SizeLookup : LookupBase<ResultBundle>(ArrayStringDecoder.decode(byteArrayOf(), 156)) {
        override fun extractValue(config: ServerConfig): ResultBundle? = config.dConfig
        override suspend fun formatValue(config: ServerConfig, value: ResultBundle): CharSequence {
            val list = value.items
            // A missing item list counts as 0, so the text always ends with a number.
            val size = list?.size ?: 0
            return StringDecoder.decode(byteArrayOf(), 145) + size
        }
    }

    class PairLookup : DirectLookup(StringDecoder.decode(byteArrayOf(), 228)) {
        override suspend fun formatValue(config: ServerConfig, value: RemoteConfig): CharSequence {
            val splash = value.getSplashText()
            val limit = value.getLimitText()
            val builder = StringBuilder()
            ObfuscatedTextDecoder.appendLabeled(byteArrayOf(), 22, builder, splash)
            ObfuscatedTextDecoder.appendLabeled(byteArrayOf(), 97, builder, limit)
            return builder.append(ArrayStringDecoder.decode(byteArrayOf(), 158)).append(value.getRefreshText()).toString()
        }
    }

    class CateCountLookup : LookupBase<List<WinMsg>>(StringDecoder.decode(byteArrayOf(), 64)) {
        override fun extractValue(config: ServerConfig): List<WinMsg>? = config.winMsgs

        override suspend fun formatValue(config: ServerConfig, params: List<WinMsg>): CharSequence {
            // An empty list gets a fixed text instead of a zero total with an empty breakdown.
            if (params.isEmpty()) return StringDecoder.decode(byteArrayOf(), 44)

            // Counts messages per category type, and a null type is a key of its own. For example,
            // types A, B, A give A→2 and B→1 over 3 messages.
            val counts = ArrayMap<String?, Int>(4)
            for (param in params) {
                val type = param.cateType
                val current = counts[type] ?: 0
                counts[type] = current + 1
            }

            val breakdown = buildString {
                for ((type, count) in counts) {
                    // A separator goes before every pair but the first, judged by whether anything
                    // has been written yet.
                    if (isNotEmpty()) append(ArrayStringDecoder.decode(byteArrayOf(), 129))
                    append(type)
                    append(ArrayStringDecoder.decode(byteArrayOf(), 220))
                    append(count)
                }
            }
            // The total number of messages comes first, then the per-type breakdown, closed by a
            // brace.
            return StringDecoder.decode(byteArrayOf(), 12) + params.size +
                StringDecoder.decode(byteArrayOf(), 99) + breakdown + "}"
        }
    }

    class CountLookup : DirectLookup(ArrayStringDecoder.decode(byteArrayOf(), 85)) {
        override suspend fun formatValue(config: ServerConfig, value: RemoteConfig): CharSequence {
            // The config's limit, shown after the stored count.
            val maxTimes = value.maxTimes
            val store = CounterStores.instance()
            val bytes = byteArrayOf()
            // Each byte is XOR-ed with its predecessor, from the end down to index 1
            for (i in 14 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // As in TypeLookup, byte 0 is unmasked with its own constant. The result names the
            // counter read on the next line.
            bytes[0] = (bytes[0].toInt() xor 130).toByte()
            val count = store.getInt(String(bytes, Charsets.UTF_8)).await()
            val list = value.getCountRules()
            val joined = list?.let { Joiner.join(it) }
            val builder = StringBuilder()
            ObfuscatedTextDecoder.appendLabeled(byteArrayOf(), 229, builder, joined)
            // Ends as count(maxTimes), e.g. 2(5) for a stored 2 and a limit of 5.
            return builder.append(ArrayStringDecoder.decode(byteArrayOf(), 203)).append(count).append('(')
                .append(maxTimes).append(')').toString()
        }
    }

    class ListSummaryLookup : DirectLookup(StringDecoder.decode(byteArrayOf(), 241)) {

        override suspend fun formatValue(config: ServerConfig, value: RemoteConfig): CharSequence {
            val tabItems = value.getTabs()
            // A missing tab list stays null instead of being joined.
            val formattedTabs = tabItems?.let { Joiner.join(it) }
            val showAdsText = value.getCode()
            val store = CounterStores.instance()
            val bytes = byteArrayOf()
            // Each byte is XOR-ed with its predecessor, from the end down to index 1
            for (i in 14 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // Byte 0 is unmasked with its own constant. The bytes then name the first counter.
            bytes[0] = (bytes[0].toInt() xor 105).toByte()
            val count = store.getInt(String(bytes, Charsets.UTF_8)).await()
            val totalStore = CounterStores.instance()
            val totalBytes = byteArrayOf()
            for (i in 17 downTo 1) {
                totalBytes[i] = (totalBytes[i].toInt() xor totalBytes[i - 1].toInt()).toByte()
            }
            // The second key has its own length and constant for byte 0.
            totalBytes[0] = (totalBytes[0].toInt() xor 129).toByte()
            // Unlike the getInt reads, this counter is read through getCount with a default of 0.
            val total = totalStore.getCount(String(totalBytes, Charsets.UTF_8), 0).await()
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 254))
            builder.append(value.getFirstTab())
            builder.append(StringDecoder.decode(byteArrayOf(), 69))
            builder.append(value.getSecondTab())
            ObfuscatedTextDecoder.appendField(byteArrayOf(), 203, builder, formattedTabs)
            ObfuscatedTextDecoder.appendLabeled(byteArrayOf(), 126, builder, showAdsText)
            // The total from the second counter is shown first, then the count from the first.
            val result = builder.append(StringDecoder.decode(byteArrayOf(), 173)).append(total)
                .append(StringDecoder.decode(byteArrayOf(), 126))
                .append(count)
            return ObfuscatedTextDecoder.finishDecodedText(byteArrayOf(), 52, result)
        }
    }

    class TypesLookup : LookupBase<TabSettings>(StringDecoder.decode(byteArrayOf(), 159)) {

        override fun extractValue(config: ServerConfig): TabSettings? = config.clientConfig

        override suspend fun formatValue(config: ServerConfig, value: TabSettings): CharSequence {
            val tabs = value
            val builder = StringBuilder()
            builder.append(ArrayStringDecoder.decode(byteArrayOf(), 237))
            // A missing tab appends the text null, because its type is read through a safe call.
            builder.append(tabs.firstTab?.type)
            builder.append(StringDecoder.decode(byteArrayOf(), 216))
            builder.append(tabs.secondTab?.type)
            builder.append(StringDecoder.decode(byteArrayOf(), 162))
            builder.append(tabs.thirdTab?.type)
            builder.append(ArrayStringDecoder.decode(byteArrayOf(), 93))
            // The fourth tab's type and a closing brace finish the text.
            return ObfuscatedTextDecoder.finishWith(builder, tabs.fourthTab?.type, '}')
        }
    }

    class ListLookup : DirectLookup(ArrayStringDecoder.decode(byteArrayOf(), 58)) {
        override suspend fun formatValue(config: ServerConfig, value: RemoteConfig): CharSequence {
            val list = value.navRoutes
            val joined = list?.let { Joiner.join(it) }
            // A null joined list shows as the text null inside the braces.
            return StringDecoder.decode(byteArrayOf(), 9) + value.getIconText() +
                StringDecoder.decode(byteArrayOf(), 72) + joined + "}"
        }
    }

    class NameLookup : DirectLookup(StringDecoder.decode(byteArrayOf(), 159)) {

        override suspend fun formatValue(config: ServerConfig, value: RemoteConfig): CharSequence {
            val list = value.getNameRules()
            // A missing rule list stays null instead of being joined.
            val joined = list?.let { Joiner.join(it) }
            val store = CounterStores.instance()
            val bytes = byteArrayOf()
            // Each byte is XOR-ed with its predecessor, from the end down to index 1
            for (i in 12 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // Byte 0 is unmasked with its own constant. The bytes then name the counter shown
            // after the name rules.
            bytes[0] = (bytes[0].toInt() xor 154).toByte()
            val count = store.getInt(String(bytes, Charsets.UTF_8)).await()
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 100))
            builder.append(value.getNameText())
            ObfuscatedTextDecoder.appendLabeled(byteArrayOf(), 21, builder, joined)
            val result = builder.append(StringDecoder.decode(byteArrayOf(), 33)).append(count)
            return ObfuscatedTextDecoder.finishDecoded(byteArrayOf(), 151, result)
        }
    }

    class DetailLookup : DirectLookup(StringDecoder.decode(byteArrayOf(), 116)) {
        override suspend fun formatValue(config: ServerConfig, value: RemoteConfig): CharSequence {
            // The config's show limit, placed after the stored count as count(maxShows.
            val maxShows = value.getMaxShows()
            val store = CounterStores.instance()
            val bytes = byteArrayOf()
            // Each byte is XOR-ed with its predecessor, from the end down to index 1
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 33).toByte()
            // Byte 0 above is unmasked with its own constant. The resulting key names the counter
            // read here.
            val count = store.getInt(String(bytes, Charsets.UTF_8)).await()
            val titleText = value.getTitleText()
            val splashText = value.getSplashText()
            val limitText = value.getLimitText()
            val subText = value.getSubtitleText()
            val list = value.getDetailRules()
            // A missing rule list stays null instead of being joined.
            val joined = list?.let { Joiner.join(it) }
            val builder = StringBuilder()
            builder.append(ArrayStringDecoder.decode(byteArrayOf(), 153))
            builder.append(value.getTabText())
            ObfuscatedTextDecoder.appendLabeled(byteArrayOf(), 195, builder, titleText)
            ObfuscatedTextDecoder.appendLabeled(byteArrayOf(), 130, builder, joined)
            builder.append(StringDecoder.decode(byteArrayOf(), 182))
            builder.append(count)
            builder.append('(')
            builder.append(maxShows)
            ObfuscatedTextDecoder.appendField(byteArrayOf(), 238, builder, splashText)
            ObfuscatedTextDecoder.appendField(byteArrayOf(), 106, builder, subText)
            // The limit text ends the line. The splash and subtitle texts are added as fields
            // before it.
            return builder.append(ArrayStringDecoder.decode(byteArrayOf(), 193)).append(limitText).toString()
        }
    }
}
