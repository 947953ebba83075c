package app.popup.scenes

import android.os.Parcel
import android.os.Parcelable

/**
 * The arguments of a scene's page, handed over in its fragment's bundle: the page style, whether
 * the route opens on a click, the scene's name, the ads of its four steps and its flow's keys.
 */
class PopupSceneArgs(
    val style: Int,
    val clickOpen: Boolean,
    val name: String,
) : Parcelable {

    var stepAd1: String? = null
    var stepAd2: String? = null
    var stepAd3: String? = null
    var stepAd4: String? = null
    var from: String = ""
    var flowKey: String = ""
    var params: Map<String, String> = emptyMap()
    var enabled: Boolean = false

    /** The page's animation, when it shows one. */
    var extra: String = ""

    /** The link the page opens when it is done. */
    var extraInfo: String = ""

    /** How long, in seconds, the result page shows before it hands its result on. */
    var durationSeconds: Int = 0

    /** The name the scene's events are reported under. */
    val eventName: String
        get() = name

    /** The flow's report parameters, as the pages send them with their events. */
    fun toParamMap(): MutableMap<String, String> = HashMap(params)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(style)
        dest.writeInt(if (clickOpen) 1 else 0)
        dest.writeString(name)
        dest.writeString(stepAd1)
        dest.writeString(stepAd2)
        dest.writeString(stepAd3)
        dest.writeString(stepAd4)
        dest.writeString(from)
        dest.writeString(flowKey)
        dest.writeInt(params.size)
        params.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(extra)
        dest.writeString(extraInfo)
        dest.writeInt(durationSeconds)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PopupSceneArgs> {
        override fun createFromParcel(source: Parcel): PopupSceneArgs {
            val args = PopupSceneArgs(source.readInt(), source.readInt() == 1, source.readString() ?: "")
            args.stepAd1 = source.readString()
            args.stepAd2 = source.readString()
            args.stepAd3 = source.readString()
            args.stepAd4 = source.readString()
            args.from = source.readString() ?: ""
            args.flowKey = source.readString() ?: ""
            val params = HashMap<String, String>()
            repeat(source.readInt()) {
                params[source.readString() ?: ""] = source.readString() ?: ""
            }
            args.params = params
            args.enabled = source.readInt() == 1
            args.extra = source.readString() ?: ""
            args.extraInfo = source.readString() ?: ""
            args.durationSeconds = source.readInt()
            return args
        }

        override fun newArray(size: Int): Array<PopupSceneArgs?> = arrayOfNulls(size)
    }
}
