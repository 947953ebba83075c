/*
 * Carries a session's display data (text fields, an item list, a StringPair, a link, two flags and
 * a tag) so that it can pass through a Parcel. writeToParcel and
 * SessionInfoCreator.createFromParcel must handle the fields in exactly the same order, because a
 * Parcel holds no field names, so adding or reordering a field means changing both. The
 * ActionCallback is never written, so an object rebuilt from a parcel has a null callback.
 */
package app.transition

import android.os.Parcel
import android.os.Parcelable
import media.model.ActionCallback
import support.text.StringDecoder
import app.util.text.codec.bytes.ArrayStringDecoder

class SessionInfo: Parcelable {
    @Transient
    var callback: ActionCallback<SharedViews>? = null
    var type = 0
    var icon: String? = null
    var subtitle: String? = null
    var summary: String? = null
    var title: String? = null
    var description: String? = null
    var items: List<String>? = null
    var footer: String? = null
    var pair: StringPair? = null
    var link: String? = null
    var visible = false
    var enabled = false
    var label: String? = null
    private var tag: String = StringDecoder.decrypt(byteArrayOf(), 236)

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun getTag(): String = tag

    override fun toString(): String {
        return StringDecoder.decrypt(byteArrayOf(), 75) + this.type + ArrayStringDecoder.decrypt(byteArrayOf(), 99) + this.label + StringDecoder.decrypt(byteArrayOf(), 184) + this.icon + ArrayStringDecoder.decrypt(byteArrayOf(), 16) + this.title + ArrayStringDecoder.decrypt(byteArrayOf(), 235) + this.description + ArrayStringDecoder.decrypt(byteArrayOf(), 179) + this.items + ArrayStringDecoder.decrypt(byteArrayOf(), 153) + this.footer + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    // A marker, then every field but the callback.
    override fun writeToParcel(parcel: Parcel, i: Int) {
        // createFromParcel reads this 1 back and discards it, so only the field order after it
        // matters.
        parcel.writeInt(1)
        parcel.writeInt(type)
        parcel.writeString(icon)
        parcel.writeString(subtitle)
        parcel.writeString(summary)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeStringList(items)
        parcel.writeString(footer)
        // The reader has to pass StringPair's class loader so that its CREATOR can be found.
        parcel.writeParcelable(pair, i)
        parcel.writeString(link)
        // Booleans travel as the ints 1 or 0, and the reader takes any nonzero int as true.
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(label)
        parcel.writeString(tag)
    }

    companion object {
        private class SessionInfoCreator : Parcelable.Creator<SessionInfo> {
            override fun createFromParcel(parcel: Parcel): SessionInfo? {
                parcel.readInt()
                return SessionInfo().apply {
                    type = parcel.readInt()
                    icon = parcel.readString()
                    subtitle = parcel.readString()
                    summary = parcel.readString()
                    title = parcel.readString()
                    description = parcel.readString()
                    // createStringArrayList gives null when writeStringList was given null, so
                    // items keeps its nullness.
                    items = parcel.createStringArrayList()
                    footer = parcel.readString()
                    pair = parcel.readParcelable(StringPair::class.java.classLoader)
                    link = parcel.readString()
                    visible = parcel.readInt() != 0
                    enabled = parcel.readInt() != 0
                    label = parcel.readString()
                    // A null tag read back becomes an empty string, since tag is non-null.
                    tag = parcel.readString().orEmpty()
                }
            }

            override fun newArray(i: Int): Array<SessionInfo?> {
                return arrayOfNulls(i)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SessionInfo> = SessionInfoCreator()
    }
}
