/*
 * Rewrites the fragment's status text when an observed Resource carries true as its data; false or
 * null data leaves the text as it is. The new text joins three pieces in order. The first is a
 * string from an in-place back-to-front byte chain keyed with 230. The second comes from
 * ByteStrings.decrypt. The third comes from a second chain of the same kind, keyed with 3.
 */
package app.scan.detail

import androidx.lifecycle.Observer
import app.databinding.Nn2Binding
import media.model.Resource
import app.text.bytes.ByteStrings

class StatusTextObserver(
    private val fragment: ScanFragment
) : Observer<Any?> {

    override fun onChanged(obj: Any?) {
        val resource = obj as Resource<*>

        // A null data value is not equal to true, so only an explicit true changes the text.
        if (resource.data as Boolean? == true) {
            val statusText = (fragment.binding as Nn2Binding).statusText

            // Each byte is XORed with the one before it, the first with a fixed key
            val bytes = byteArrayOf()
            var index = 23
            while (index >= 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                index--
            }
            bytes[0] = (230 xor bytes[0].toInt()).toByte()
            val charset = Charsets.UTF_8
            val builder = StringBuilder()
                .append(String(bytes, charset))
                .append(ByteStrings.decrypt(byteArrayOf(), 3))

            val tail = byteArrayOf()
            var tailIndex = 29
            while (tailIndex >= 1) {
                tail[tailIndex] = (tail[tailIndex].toInt() xor tail[tailIndex - 1].toInt()).toByte()
                tailIndex--
            }
            tail[0] = (3 xor tail[0].toInt()).toByte()

            statusText.text = builder.append(String(tail, charset)).toString()
        }
    }
}
