/*
 * Value record for one junk entry: identity, labels, type codes, package, path and size, with
 * data-class equality and copy.
 */
package app.junk.model

import support.strings.StringDecryptorUtil

data class JunkItem(
    val id: Long? = 0L,
    val title: String?,
    val label: String?,
    val type: Int?,
    val subtype: Int?,
    val packageName: String?,
    var description: String?,
    var filePath: String? = StringDecryptorUtil.decrypt(byteArrayOf(), 9),
    val size: Int?,
    val extra: String? = ""
) {
}
