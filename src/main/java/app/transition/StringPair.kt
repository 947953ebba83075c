/*
 * Holds two non-null strings and writes them to a Parcel, first and then second, and the creator
 * reads them back in that same order.
 */
package app.transition

import android.os.Parcel
import android.os.Parcelable
import support.text.StringDecoder

data class StringPair(@JvmField val first: String, @JvmField val second: String) : Parcelable {
    override fun toString(): String {
        return "${StringDecoder.decrypt(byteArrayOf(), 46)}$first${StringDecoder.decrypt(byteArrayOf(), 61)}$second)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)

    }

    companion object {
        private class StringPairCreator : Parcelable.Creator<StringPair> {
            override fun createFromParcel(parcel: Parcel): StringPair? {
                // Each !! throws if a null arrives, which happens when the parcel was not written
                // by writeToParcel or is read out of step.
                return StringPair(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(i: Int): Array<StringPair?> {
                return arrayOfNulls(i)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<StringPair> = StringPairCreator()
    }
}
