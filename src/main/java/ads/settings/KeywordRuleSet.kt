/*
 * Gives each inherited setting key one of two decoded values, depending on whether a string list
 * read from the config store contains it, and prints every key's label with a decoded status text.
 */
package ads.settings

import app.config.store.ConfigStore
import support.text.StringDecoder
import common.json.ext.strToList
import java.util.Locale

class KeywordRuleSet : AbstractSettings() {

    init {
        // the config key is decoded in place from its chained bytes
        val bs = byteArrayOf()
        var i1 = 16
        while (i1 >= 1) {
            bs[i1] = (bs[i1].toInt() xor bs[i1 - 1].toInt()).toByte()
            i1--
        }
        bs[0] = (205 xor bs[0].toInt()).toByte()
        val eventData = String(bs, Charsets.UTF_8)
        // A blank stored value or a null strToList result leaves the list empty, so every key then
        // gets the second value.
        val items = ConfigStore.getParam(eventData).takeIf { it.isNotEmpty() }?.let {
            val data = it.strToList(String::class.java)?.map { item -> item.lowercase(Locale.getDefault()) }
                ?: listOf()
            data
        } ?: listOf()

        settingKeys.forEach {
            // Entries were lowercased above, so only keys written in lowercase can match.
            settingValues[it] = if (items.contains(it)) {
                StringDecoder.decode(byteArrayOf(), 165)
            } else {
                StringDecoder.decode(byteArrayOf(), 134)
            }
        }
    }

    override fun toString(): String {
        // Entries are comma-separated by joinToString's default, and a key without a label shows
        // the key itself.
        return settingKeys.joinToString { key ->
            val label = settingLabels[key] ?: key
            val show = settingValue(key) == StringDecoder.decode(byteArrayOf(), 109)
            "$label:" + if (!show) {
                StringDecoder.decode(byteArrayOf(), 200)
            } else {
                StringDecoder.decode(byteArrayOf(), 135)
            }
        }
    }

}
