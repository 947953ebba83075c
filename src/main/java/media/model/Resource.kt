package media.model

import o000Oo0O.oO0OooOO.o0o000oO

// Data class that holds the operation result and status.
// T is the type of the actual data.
data class Resource<out T>(

    /**
     * Operation status
     */
    @JvmField val status: Int,

    /**
     * Message
     */
    @JvmField val message: String? = null,

    /**
     * Data
     */
    @JvmField val data: T? = null

) {
    /*
     * Returns true when the status is 0.
     */
    fun isEmpty(): Boolean {
        return status == 0
    }

    /** 状态为 0 即成功。 */
    fun isSuccess(): Boolean = status == 0

    override fun toString(): String {
        return oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 27) + status +
            o0o000oO.oOOOO00O(byteArrayOf(), 86) + message +
            oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 156) + data + ")"
    }

    companion object
}
