/*
 * Describes a flow by its origin, style, ordered path entries and extra parameters, and answers
 * lookups by 1-based step or by path name. Each entry splits into a path name and an ad name. The
 * parsed names, a name-to-entry map and a combined flow key are built lazily on the first query
 * and cached in transient fields. Equality and hashing rely solely on that flow key.
 */
package com.tz.gg.appproxy.config.bean

import app.security.text.codec.ObfuscatedTextDecoder
import app.text.bytes.ByteStrings
import support.text.StringDecoder

import java.io.Serializable

class FlowPath(
    val from: String,
    val style: String,
    val paths: List<String>,
    val senseParams: String = ""
) : Serializable {

    /**
     * Keeps one name per entry in list order, duplicates included, so step N maps to entry N.
     */
    @Transient
    private var pathNames: MutableList<String> = ArrayList()

    @Transient
    private var pathHash: Map<String, PathAdEntry> = emptyMap()

    @Transient
    private var flowKey = ""

    internal class PathAdEntry(val pathName: String, val adName: String) {//path 跟 adName的映射关系
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PathAdEntry) return false
            return pathName == other.pathName && adName == other.adName
        }

        override fun hashCode(): Int {
            return pathName.hashCode() * 31 + adName.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(ByteStrings.decode(byteArrayOf(), 164))
            builder.append(pathName).append(StringDecoder.decode(byteArrayOf(), 214)).append(adName)
            return ObfuscatedTextDecoder.appendDecoded(byteArrayOf(), 111, builder)
        }
    }

    private fun parser() {

        if (paths.isNotEmpty()) {
            // Parsing runs once. With no paths the map stays empty, so every name lookup returns
            // an empty string or false.
            if (pathHash.isNullOrEmpty()) {
                val cacheMap = HashMap<String, PathAdEntry>()
                pathNames.clear()
                paths.forEach {
                    val entry = if (!it.isNullOrEmpty()) {
                        val splitArray = it.split(*arrayOf<String>())
                        // One part yields an empty ad name; with more parts only the first two are
                        // used.
                        when {
                            splitArray.isEmpty() -> PathAdEntry("", "")
                            splitArray.size == 1 -> PathAdEntry(splitArray[0], "")
                            splitArray.size > 1 -> PathAdEntry(splitArray[0], splitArray[1])
                            else -> PathAdEntry("", "")
                        }
                    } else {
                        PathAdEntry("", "")
                    }
                    // A repeated path name overwrites the earlier map entry, so its ad name comes
                    // from the last occurrence.
                    cacheMap[entry.pathName] = entry
                    pathNames.add(entry.pathName)
                }
                pathHash = cacheMap
            }
        }
        if (flowKey.isNullOrEmpty()) {
            val trimSenseParams = senseParams.trim()
            flowKey = paths.joinToString(ByteStrings.decode(byteArrayOf(), 118)) { it }
            val head = arrayOf(from, style, trimSenseParams)
                .joinToString(StringDecoder.decode(byteArrayOf(), 171)) { it }
            // The key is the joined from, style and trimmed senseParams, then a slash, then the
            // joined paths, so whitespace around senseParams does not change it.
            flowKey = "$head/$flowKey"
        }
    }

    fun containsStep(step: Int): Boolean = containsPath(getStepPath(step))

    fun containsPath(path: String): Boolean {
        parser()
        if (path.isEmpty()) {
            return false
        }
        return pathHash.containsKey(path)
    }

    fun getFlowKey(): String {
        parser()
        return flowKey
    }

    fun getStepPath(step: Int): String {
        parser()
        // Steps are 1-based: with three paths, step 3 reads index 2, while step 0 or step 4 gives
        // an empty string.
        val i = step - 1
        if (i in 0 until pathNames.size) {
            return pathNames[i]
        }
        return ""
    }

    fun getPathAdName(path: String): String {
        parser()
        if (path.isEmpty()) return ""
        return pathHash[path]?.adName ?: ""
    }

    fun getStepAdName(step: Int): String {
        return getPathAdName(getStepPath(step))
    }

    // The transient caches are not serialized: a restored path starts with empty ones, as a new one does
    private fun readResolve(): Any = FlowPath(from, style, paths, senseParams)

    /**
     * A single-entry map whose value is the flow key.
     */
    val param: Map<String, String> get() {// 返回当前这个flow流程
        return mapOf(ByteStrings.decode(byteArrayOf(), 182) to getFlowKey())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as FlowPath
        parser()
        other.parser()
        // Two flows with the same from, style, trimmed senseParams and paths compare equal,
        // whatever their caches hold.
        return flowKey == other.flowKey
    }

    override fun hashCode(): Int {
        parser()
        return flowKey.hashCode() * 31
    }

}
