/*
 * Holds ad configuration that Gson reads from JSON. Each field is filled from the key named in its
 * SerializedName and keeps its initializer value when that key is absent. Several settings arrive
 * as text, and the accessors turn them into numbers or flags, falling back to fixed defaults when
 * the text doesn't parse. sdkType, the only var, is checked against two decoded constants.
 */
package ads.settings

import com.google.gson.annotations.SerializedName
import app.transition.AdConfig.AppIdKey
import app.transition.AdConfig.AppIdValue
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import support.strings.StringDecryptorUtil

class AdSettings {
    @SerializedName("sdkType")
    var sdkType: String = ""

    @SerializedName("appid")
    val appId: String = ""

    @SerializedName("code")
    val code: String = ""

    @SerializedName("appkey")
    val appKey: String = ""

    @SerializedName("video_back")
    val videoBack: String = ""

    @SerializedName("baidu")
    val baiduConfig: AppIdValue? = null

    @SerializedName("tt")
    private val ttConfig: AppIdKey? = null

    @SerializedName("useNewsAd")
    private val useNewsAd: String = ArrayStringDecoder.decode(byteArrayOf(), 138)

    @SerializedName("newsFirstAd")
    private val newsFirstAd: String = ArrayStringDecoder.decode(byteArrayOf(), 152)

    @SerializedName("newsAdInterval")
    private val newsAdInterval: String = StringDecryptorUtil.decrypt(byteArrayOf(), 166)

    @SerializedName("newsFont")
    private val newsFont: String = ArrayStringDecoder.decode(byteArrayOf(), 199)

    @SerializedName("video_base")
    val videoBase: String = ""

    @SerializedName("related_msg")
    val relatedMsg: String = ""

    @SerializedName("list_msg")
    val listMsg: String = ""

    @ParamKey("s1")
    val s1Value: String = ""

    @ParamKey("t1")
    val t1Value: String = ""

    /**
     * The constant is decoded again on every read, so the check always uses sdkType's current
     * value, including any later assignment.
     */
    val isPrimarySdkType: Boolean
        get() = (sdkType == StringDecryptorUtil.decrypt(byteArrayOf(), 139))

    val isSecondarySdkType: Boolean
        get() = (sdkType == ArrayStringDecoder.decode(byteArrayOf(), 177))

    /**
     * Text that isn't an integer counts as 0, so only a value parsing to exactly 1 turns this on;
     * "2" or "yes" give false.
     */
    val isUseNewsAd: Boolean
        get() = ((useNewsAd.toIntOrNull() ?: 0) == 1)

    /**
     * Unparsable text falls back to 1 here, to 3 for the interval and to 1 for the font size; "5"
     * gives 5 and "five" gives 1.
     */
    fun getNewsFirstAd(): Int = newsFirstAd.toIntOrNull() ?: 1

    fun getNewsAdInterval(): Int = newsAdInterval.toIntOrNull() ?: 3

    val newsFontSize: Int
        get() = (newsFont.toIntOrNull() ?: 1)

    /**
     * Appends labelled sdkType, appId, useNewsAd, newsFirstAd and newsAdInterval, then passes the
     * builder, newsFont and ']' to appendAndBuild to produce the result.
     */
    override fun toString(): String =
        ObfuscatedTextDecoder.appendAndBuild(
            StringBuilder()
                .append(StringDecryptorUtil.decrypt(byteArrayOf(), 232)).append(sdkType)
                .append(StringDecryptorUtil.decrypt(byteArrayOf(), 185))
                .append(appId)
                .append(StringDecryptorUtil.decrypt(byteArrayOf(), 107)).append(useNewsAd)
                .append(StringDecryptorUtil.decrypt(byteArrayOf(), 172))
                .append(newsFirstAd)
                .append(ArrayStringDecoder.decode(byteArrayOf(), 172)).append(newsAdInterval)
                .append(ArrayStringDecoder.decode(byteArrayOf(), 138)),
            newsFont,
            ']'
        )

    companion object {
        // Runs once when the companion is initialized, and the decoded strings are discarded.
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 221)
            ArrayStringDecoder.decode(byteArrayOf(), 192)
            ArrayStringDecoder.decode(byteArrayOf(), 159)
        }
    }
}
