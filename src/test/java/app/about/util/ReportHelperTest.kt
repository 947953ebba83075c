/*
 * Checks how ReportHelper.getChannelId reads the channel from the server config's params.
 * configWith builds a ServerConfig from JSON and publishes it through AppConfigManager.apiHolder.
 * Each later getChannelId call reflects the config published last.
 */
package app.about.util

import app.config.store.ServerConfig
import app.network.api.AppConfigManager
import app.network.model.ApiResponse
import app.util.text.codec.bytes.ArrayStringDecoder
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportHelperTest {

    // The channel's config key is a hidden string: the test reads it the same way.
    private val channelKey = ArrayStringDecoder.decode(byteArrayOf(), 218)

    private fun configWith(channel: String?) {
        val params = JSONObject()
        // A null channel leaves the key out entirely, which is how the missing-value case is
        // built.
        if (channel != null) params.put(channelKey, channel)
        val response = ApiResponse<ServerConfig>()
        // params is nested under its own key, and Gson fills ServerConfig from that JSON.
        response.data = Gson().fromJson(JSONObject().put("params", params).toString(), ServerConfig::class.java)
        AppConfigManager.apiHolder.update(response)
    }

    @Test
    fun theChannelIdComesFromTheConfigAndFallsBackToOne() {
        configWith("12")
        assertEquals(12, ReportHelper.getChannelId())

        configWith("twelve")
        // A value that is not a number falls back to 1 just as a missing key does: "12" gives 12,
        // while "twelve" and no key both give 1.
        assertEquals(1, ReportHelper.getChannelId())

        configWith(null)
        assertEquals(1, ReportHelper.getChannelId())
    }
}
