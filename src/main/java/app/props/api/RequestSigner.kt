/*
 * Builds signed request parameters. newParams supplies device and app fields, and callers add
 * their own. signParams sorts the pairs by key, joins them with buildQueryString, appends a string
 * and the app key, and takes the MD5 hex. That signature is added as one more pair, and the
 * rebuilt query is returned Base64Url encoded. Pairs with an empty key or value are dropped from
 * both the hashed string and the output.
 */
package app.props.api

import android.provider.Settings
import app.framework.core.common.base.global.baseAppComponent
import app.debug.cache.AppInitializer
import app.sdk.info.*
import lib.crypto.StringCipher
import app.util.text.TextBuilders
import okio.ByteString.Companion.encodeUtf8
import support.text.StringDecoder

/**
 * 请求参数组件
 * 负责把键值对参数转换成查询字符串，以及生成签名等操作
 */
object RequestSigner {

    // 为 Pair<String, String> 创建比较器（只比较 first，null 排在最后）
    val pairKeyComparator: Comparator<Pair<String, String>?> = PairKeyComparator()

    /**
     * Orders by key only, so pairs with equal keys compare as 0 and the stable sortWith keeps
     * their input order; null entries sort last.
     */
    class PairKeyComparator : Comparator<Pair<String, String>?> {
        override fun compare(o1: Pair<String, String>?, o2: Pair<String, String>?): Int {
            if (o1 == null && o2 == null) return 0
            if (o1 == null) return 1
            if (o2 == null) return -1
            return o1.first.compareTo(o2.first)
        }
    }

    private object PairFormatter : (Pair<String, String>) -> String {
        override fun invoke(p1: Pair<String, String>): String {
            return p1.first + "=" + p1.second
        }
    }

    private object NonEmptyPairFilter : (Pair<String, String>) -> Boolean {
        override fun invoke(p1: Pair<String, String>): Boolean {
            return p1.first.isNotEmpty() && p1.second.isNotEmpty()
        }
    }

    /**
     * 生成签名：参数排序后拼接 appKey 取 MD5，签名加入参数后整体做 Base64Url 编码
     */
    fun signParams(params: MutableList<Pair<String, String>>): String {
        // This is the caller's own list, not a copy, so it is sorted in place and also gains the
        // signature pair.
        val sortedParams = params
        sortedParams.sortWith(pairKeyComparator)
        val rawString = TextBuilders.builderOf(buildQueryString(sortedParams))
            .append(StringDecoder.StringDecryptorUtil(byteArrayOf(), 85))
            .append(AppInitializer.config.appKey)
            .toString()
        val signature = rawString.encodeUtf8().md5().hex()
        // The signature pair is appended after sorting, so it ends the final query instead of
        // taking a sorted position, and it is never part of the hashed string.
        sortedParams.add(StringCipher.decode(byteArrayOf(), 83) to signature)
        val finalQuery = buildQueryString(sortedParams)
        return finalQuery.encodeUtf8().base64Url()
    }

    /**
     * 新的请求参数：设备相关参数，调用方再加入自己的参数
     */
    fun newParams(): MutableList<Pair<String, String>> = collectDeviceParams().toMutableList()

    /**
     * 签名并编码参数，同 [signParams]
     */
    fun sign(params: MutableList<Pair<String, String>>): String = signParams(params)

    /**
     * 构造查询字符串：跳过键或值为空的参数，键值对用 "=" 连接
     */
    fun buildQueryString(params: List<Pair<String, String>>): String {
        // Filtering runs before joining, so an empty value, such as a blank oaid, leaves neither
        // its key nor an extra separator in the result.
        return params
            .asSequence()
            .filter(NonEmptyPairFilter)
            .joinToString(StringCipher.decode(byteArrayOf(), 69), transform = PairFormatter)
    }

    /**
     * 收集设备相关参数
     */
    fun collectDeviceParams(): List<Pair<String, String>> {
        // The timestamp is read on every call, so each signature covers a fresh time value. The
        // final entry reads a secure setting only once AppInitializer reports initialized;
        // otherwise its value is empty and buildQueryString drops it.
        val sdkInfo = AppInitializer.config
        return listOf(
            StringDecoder.StringDecryptorUtil(byteArrayOf(), 95) to sdkInfo.appName,
            StringDecoder.StringDecryptorUtil(byteArrayOf(), 193) to sdkInfo.appVersion,
            StringCipher.decode(byteArrayOf(), 233) to sdkInfo.appId,
            StringDecoder.StringDecryptorUtil(byteArrayOf(), 175) to sdkInfo.projectId,
            StringCipher.decode(byteArrayOf(), 3) to StringCipher.decode(byteArrayOf(), 54),
            StringDecoder.StringDecryptorUtil(byteArrayOf(), 6) to System.currentTimeMillis().toString(),
            StringCipher.decode(byteArrayOf(), 169) to sdkInfo.channel,
            StringDecoder.StringDecryptorUtil(byteArrayOf(), 105) to sdkInfo.deviceId,
            StringDecoder.StringDecryptorUtil(byteArrayOf(), 247) to sdkInfo.oaid,
            StringDecoder.StringDecryptorUtil(byteArrayOf(), 166) to sdkInfo.lsn,
            StringCipher.decode(byteArrayOf(), 166) to if (AppInitializer.isInitialized) Settings.Secure.getString(baseAppComponent.appContext().contentResolver, StringCipher.decode(byteArrayOf(), 78)) else ""
        )
    }
}
