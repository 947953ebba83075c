/*
 * Rebuilds text at run time from constant byte arrays. Each decodedStringN function passes a new
 * array and the key N to xorDecode, which reverses a chained XOR in place. The function then
 * decodes the resulting bytes as UTF-8. byteArrayOf builds a new array on every call, so the
 * constants are never changed and each call decodes again without caching.
 */
package app.text

internal object StringDecoder {

    fun decodedString164(): String {
        val data = byteArrayOf(-59, -85, -49, -67, -46, -69, -33, -15, -104, -10, -126, -25, -119, -3, -45, -78, -47, -91, -52, -93, -51, -29, -96, -20, -93, -16, -75, -22, -71, -32, -77, -25, -94, -17, -80, -12, -67, -4, -80, -1, -72, -21)
        xorDecode(data, 164)
        // decodeToString replaces malformed UTF-8 with the replacement character instead of
        // throwing.
        return data.decodeToString()
    }

    fun decodedString157(): String {
        val data = byteArrayOf(-1, -109, -4, -97, -12, -74, -49, -99)
        xorDecode(data, 157)
        return data.decodeToString()
    }

    fun decodedString53(): String {
        val data = byteArrayOf(64, 46, 66, 45, 78, 37, 31, 108, 4, 107, 28, 38, 69)
        xorDecode(data, 53)
        return data.decodeToString()
    }

    fun decodedString13(): String {
        val data = byteArrayOf(108, 26, 118, 5, 96, 3)
        xorDecode(data, 13)
        return data.decodeToString()
    }

    fun decodedString125(): String {
        val data = byteArrayOf(28, 114, 22, 100, 11, 98, 6, 40, 65, 47, 91, 62, 80, 36, 10, 107, 8, 124, 21, 122, 20, 58, 105, 42, 120, 61, 120, 54, 105, 38, 96, 38)
        xorDecode(data, 125)
        return data.decodeToString()
    }

    fun decodedString130(): String {
        val data = byteArrayOf(-18, -127, -30, -119, -77, -64, -88, -57, -80, -118, -23, -122, -13, -99, -23)
        xorDecode(data, 130)
        return data.decodeToString()
    }

    fun decodedString231(): String {
        val data = byteArrayOf(-91, -6, -118, -27, -107, -32, -112, -49, -70, -55, -84, -13, -112, -4, -107, -10, -99)
        xorDecode(data, 231)
        return data.decodeToString()
    }

    fun decodedString33(): String {
        val data = byteArrayOf(73, 38, 75, 46, 20, 103, 15, 96, 23, 45, 78, 33, 84, 58, 78)
        xorDecode(data, 33)
        return data.decodeToString()
    }

    fun decodedString206(): String {
        val data = byteArrayOf(-81, -39, -75, -52, -71, -41)
        xorDecode(data, 206)
        return data.decodeToString()
    }

    fun decodedString175(): String {
        val data = byteArrayOf(-50, -96, -60, -74, -39, -80, -44, -6, -109, -3, -119, -20, -126, -10, -40, -71, -38, -82, -57, -88, -58, -24, -69, -8, -86, -17, -86, -28, -69, -12, -70)
        xorDecode(data, 175)
        return data.decodeToString()
    }

    fun decodedString150(): String {
        val data = byteArrayOf(-12, -104, -9, -108, -1, -67, -60, -106, -92)
        xorDecode(data, 150)
        return data.decodeToString()
    }

    fun decodedString221(): String {
        val data = byteArrayOf(-100, -39, -118)
        xorDecode(data, 221)
        return data.decodeToString()
    }

    fun decodedString239(): String {
        val data = byteArrayOf(10, -128, 32, -56, 117, -56, 45, -119, 56, -48, 100, -63, 46, -110, 30, -10, 89, -18, 9, -95, 44, -55, 89, -41, 50, -76, 57, -47, 126, -21)
        xorDecode(data, 239)
        return data.decodeToString()
    }

    fun decodedString162(): String {
        val data = byteArrayOf(-64, -84, -61, -96, -53, -119, -16, -94, -111)
        xorDecode(data, 162)
        return data.decodeToString()
    }

    /**
     * Expects at least one byte, because index 0 is always read. For input [5, 6] with key 3,
     * index 1 becomes 6 xor 5 = 3 and index 0 becomes 5 xor 3 = 6, which gives [6, 3].
     */
    fun xorDecode(data: ByteArray, xorKey: Int): ByteArray {
        // Going from right to left means each step reads its left neighbour before that neighbour
        // is rewritten.
        for (i in data.size - 1 downTo 1) {
            data[i] = (data[i].toInt() xor data[i - 1].toInt()).toByte()
        }
        // Only the first byte uses the key. Keys above 127 still work because the XOR is done on
        // Int and toByte keeps the low 8 bits.
        data[0] = (data[0].toInt() xor xorKey).toByte()
        // Returns the same array it changed, so callers can ignore the result, as every
        // decodedString function does.
        return data
    }
}
