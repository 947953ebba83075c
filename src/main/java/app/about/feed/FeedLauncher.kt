package app.about.feed

import app.text.bytes.ByteStrings
import app.security.text.codec.ObfuscatedTextDecoder
import com.base.common.debug.level.DebugLevel
import app.base.platform.tools.debug.log.DebugLog
import app.debug.cache.AppInitializer
import app.weather.base.ActivityTracker
import app.web.bridge.Router
import com.vellafen.openlib.ui.about.AboutFragment
import core.settings.SettingsProvider
import kotlinx.coroutines.launch
import support.text.StringDecoder
import okio.ByteString.Companion.toByteString

class FeedLauncher(@JvmField val fragment: AboutFragment) : Runnable {

    override fun run() {
        // The returned instance is not used here.
        ActivityTracker.getInstance()

        fragment.scope.launch {
            val settings = SettingsProvider.current
            val identity = AppInitializer.config

            // 식별 값들을 key=value 형태로 이어 붙인 뒤 base64url 로 인코딩해 페이지 주소에 넣습니다.
            val segments = listOf(
                ByteStrings.decode(byteArrayOf(), 155) to identity.getAppId(),
                ByteStrings.decode(byteArrayOf(), 173) to identity.getProjectId(),
                ByteStrings.decode(byteArrayOf(), 12) to identity.getLsn()
            )

            // Example: pairs (k1, a) and (k2, b) become "k1=a" and "k2=b", joined in list order
            // with the decoded separator between them.
            val joined = segments
                .map { (k, v) -> k + "=" + v }
                .joinToString(separator = ByteStrings.decode(byteArrayOf(), 114), transform = { it })

            if (DebugLevel.isEnabled(1)) {
                DebugLog.log(ObfuscatedTextDecoder.decode(byteArrayOf(), 61, StringBuilder(), joined)?.toString())
            }

            // Kotlin's toByteArray() uses UTF-8, and base64Url() uses the URL-safe alphabet, so
            // the value can sit inside an address.
            val encoded = joined.toByteArray().toByteString().base64Url()

            if (DebugLevel.isEnabled(1)) {
                DebugLog.log(ObfuscatedTextDecoder.decode(byteArrayOf(), 166, StringBuilder(), encoded)?.toString())
            }

            // Uses the same decoder as the debug log above, with a different numeric argument, to
            // turn the encoded value into the route address.
            val url = ObfuscatedTextDecoder.decode(byteArrayOf(), 174, StringBuilder(), encoded)

            Router.openPage(
                fragment.context,
                Router.RouteParams(
                    url,
                    StringDecoder.decrypt(byteArrayOf(), 39),
                    StringDecoder.decrypt(byteArrayOf(), 70)
                )
            )
        }
    }
}
