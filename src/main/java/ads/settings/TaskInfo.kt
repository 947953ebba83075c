/*
 * Gson-mapped task record with url, dpId, model and taskid. model defaults to a decoded string
 * when the JSON omits it, and the other fields default to empty. The companion's initializer
 * decodes values and discards them.
 */
package ads.settings

import com.google.gson.annotations.SerializedName
import app.util.text.codec.bytes.ArrayStringDecoder
import support.strings.StringDecryptorUtil

class TaskInfo {
    @SerializedName("url")
    private val url: String = ""

    @SerializedName("dpId")
    val dpId: String = ""

    @SerializedName("model")
    val model: String = StringDecryptorUtil.decrypt(byteArrayOf(-115), 189)

    @SerializedName("taskid")
    private val taskId: String = ""

    companion object {
        init {
            ArrayStringDecoder.decode(byteArrayOf(), 252)
            ArrayStringDecoder.decode(byteArrayOf(), 250)
            StringDecryptorUtil.decrypt(byteArrayOf(-122), 180)
        }
    }
}
