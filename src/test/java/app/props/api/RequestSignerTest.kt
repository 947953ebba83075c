package app.props.api

import app.activity.tracker.storage.AppHolder
import lib.crypto.StringCipher
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RequestSignerTest {

    // The separator and the signature's key are hidden strings: the test reads them the same way.
    private val separator = StringCipher.decode(byteArrayOf(), 69)

    @Test
    fun paramsAreSortedSignedAndEncoded() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        val params = mutableListOf("b" to "2", "a" to "1", "c" to "", "" to "x")

        val value = RequestSigner.signParams(params)

        val query = value.decodeBase64()!!.utf8()
        assertTrue(query, query.startsWith("a=1" + separator + "b=2"))
        assertTrue(query, !query.contains("c="))
        // The list is sorted in place and the signature, the MD5 of the sorted query and the
        // app key, is added to it.
        assertEquals(listOf("", "a", "b", "c"), params.dropLast(1).map { it.first })
        val signature = params.last().second
        assertEquals(32, signature.length)
        assertTrue(signature.all { it in '0'..'9' || it in 'a'..'f' })
        assertEquals(value, RequestSigner.buildQueryString(params).encodeUtf8().base64Url())
    }

    @Test
    fun theComparatorOrdersByKeyWithNullsLast() {
        val list = mutableListOf<Pair<String, String>?>(null, "b" to "1", "a" to "2")

        list.sortWith(RequestSigner.pairKeyComparator)

        assertEquals(listOf("a" to "2", "b" to "1", null), list)
    }
}
