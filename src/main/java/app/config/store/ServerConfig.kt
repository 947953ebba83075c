/*
 * Parsed server config. Each section is nullable and stays null when the response leaves it out.
 * Sections named with SerializedName are read by their JSON names. The single-letter sections
 * carry a SerialKey from the settings package instead. Two sections are private: guideConfig
 * exposes one, and the other has no reader here.
 */
package app.config.store

import ads.settings.AdCodeIds
import ads.settings.AdSettings
import app.config.store.model.AppConfig
import app.config.store.model.GuideConfig
import ads.settings.RemoteConfig
import ads.settings.ResultBundle
import ads.settings.SerialKey
import ads.settings.TabSettings
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.WinMsg

class ServerConfig {
    @field:SerialKey("c")
    val clientConfig: TabSettings? = null

    @SerializedName("params")
    val params: Map<String, String>? = null

    @SerializedName("novCfg")
    private val novConfig: AdCodeIds? = null

    @field:SerialKey("a")
    val aConfig: AppConfig? = null

    @SerializedName("winMsg")
    val winMsgs: List<WinMsg>? = null

    @field:SerialKey("d")
    val dConfig: ResultBundle? = null

    @SerializedName("msgCfg")
    val msgConfig: AdSettings? = null

    @field:SerialKey("b")
    val bConfig: RemoteConfig? = null

    @SerializedName("guideCfg")
    private val guideCfg: GuideConfig? = null

    /** The guide section of the config: whether the app's guides may show. */
    fun guideConfig(): GuideConfig? = guideCfg

    /**
     * True when at least one of the b, client, params or a sections arrived. The message,
     * win-message, d and guide sections do not count.
     */
    fun hasAnyConfig(): Boolean {
        return bConfig != null || clientConfig != null || params != null || aConfig != null
    }
}
