/*
 * Describes one installed app (package name, label, version, install and update times, optional
 * icon and category) as an immutable value. Its equality, hash and text form each cover all seven
 * fields in declaration order.
 */
package app.data.dao

import android.graphics.drawable.Drawable
import app.util.text.codec.bytes.ArrayStringDecoder
import app.security.text.codec.ObfuscatedTextDecoder
import support.text.StringDecoder

class AppEntry(
    val packageName: String,
    val label: String,
    val version: String,
    val firstInstallTime: Long,
    val icon: Drawable?,
    val updateTime: Long,
    val category: String,
) {

    override fun equals(other: Any?): Boolean =
        if (this !== other) (other is AppEntry && packageName == other.packageName && label == other.label && version == other.version && firstInstallTime == other.firstInstallTime && icon == other.icon && updateTime == other.updateTime && category == other.category)
        else true

    /**
     * A null icon contributes 0. Each other field's hash is folded in with multiplier 31, and the
     * two Long times go through Long.hashCode.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (31 * (31 * packageName.hashCode() + label.hashCode()) + version.hashCode()) + firstInstallTime.hashCode()) + (icon?.hashCode() ?: 0)) + updateTime.hashCode()) + category.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ArrayStringDecoder.decode(byteArrayOf(), 68))
            .append(packageName)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 250)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 243)).append(version)
            .append(StringDecoder.decode(byteArrayOf(), 153)).append(firstInstallTime)
            .append(ArrayStringDecoder.decode(byteArrayOf(), 103)).append(icon)
            .append(StringDecoder.decode(byteArrayOf(), 227)).append(updateTime)
            .append(StringDecoder.decode(byteArrayOf(), 16))
            .append(category)
        return ObfuscatedTextDecoder.build(byteArrayOf(), 181, builder)
    }
}
