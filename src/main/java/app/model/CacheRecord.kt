/*
 * Defines a ten-field record that can be passed between Android components as a Parcelable.
 * writeToParcel writes each field in declaration order, and the Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in that same order. The no-argument
 * constructor fills zeros and empty strings but leaves tag null.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 缓存记录实体类
 */
data class CacheRecord(
    val recordId: Long?,
    val name: String?,
    val path: String?,
    val size: Long?,
    val checksum: String?,
    val updatedAt: Long,
    val mimeType: String?,
    val author: String?,
    val description: String?,
    val tag: String?

) : Parcelable {
    /**
     * 构造函数，创建空的缓存记录对象
     */
    constructor() : this(0L, "", "", 0L, "", 0L, "", "", "",null)

    /**
     * 从 Parcel 构造 CacheRecord 对象
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    )

    /**
     * 将 CacheRecord 对象写入 Parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in the Parcel constructor exactly;
        // swapping two lines would shift every later field.
        parcel.writeValue(recordId)
        parcel.writeString(name)
        parcel.writeString(path)
        // writeValue keeps a null size distinct from zero, whereas the non-null updatedAt below
        // uses plain writeLong.
        parcel.writeValue(size)
        parcel.writeString(checksum)
        parcel.writeLong(updatedAt)
        parcel.writeString(mimeType)
        parcel.writeString(author)
        parcel.writeString(description)
        parcel.writeString(tag)
    }

    /**
     * 描述内容
     */
    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * 用于创建 Parcelable 对象的伴生对象
     */
    companion object CREATOR : Parcelable.Creator<CacheRecord> {
        /**
         * 从 Parcel 创建 CacheRecord 对象
         */
        override fun createFromParcel(parcel: Parcel): CacheRecord {
            return CacheRecord(parcel)
        }

        /**
         * 创建指定数量的 CacheRecord 对象数组
         */
        override fun newArray(size: Int): Array<CacheRecord?> {
            // Slots start null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }
}
