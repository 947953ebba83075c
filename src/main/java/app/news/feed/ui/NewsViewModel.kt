/*
 * Holds the news config repository and the newsId that NewsFragment sets during SDK setup, and
 * builds widget parameters for the news feed. buildParams returns new DPWidgetNewsParams with
 * detail lock display enabled and the one shared listener attached. That listener logs detail
 * enter, detail exit, item click, refresh finish and video play.
 */
package app.news.feed.ui

import app.base.ApiViewModel
import app.fragments.DefaultLogger
import app.news.config.NewsConfigRepository
import app.util.text.codec.bytes.ArrayStringDecoder
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import support.text.StringDecoder

class NewsViewModel : ApiViewModel() {
    /**
     * The repository is created lazily on first access, which here is NewsFragment asking for a
     * config.
     */
    val repository by lazy { NewsConfigRepository() }

    /**
     * newsId stays null until getTTConfig returns for a non-empty author.
     */
    var newsId: String?=null

    //获取参数
     fun buildParams(): DPWidgetNewsParams = DPWidgetNewsParams.obtain().apply {
        allowDetailShowLock(true)
        listener(listener)
    }
    //监听参数
    private val listener = object : IDPNewsListener() {
        // Each override calls super first to keep the base behaviour, then logs one tag and
        // message pair without reading the map.
        override fun onDPNewsDetailEnter(map: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(map)
            DefaultLogger.info(StringDecoder.decode(byteArrayOf(), 73), StringDecoder.decode(byteArrayOf(), 218))
        }

        override fun onDPNewsDetailExit(map: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(map)
            DefaultLogger.info(StringDecoder.decode(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 106))
        }

        override fun onDPNewsItemClick(map: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(map)
            DefaultLogger.info(ArrayStringDecoder.decode(byteArrayOf(), 175), ArrayStringDecoder.decode(byteArrayOf(), 121))
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            DefaultLogger.info(StringDecoder.decode(byteArrayOf(), 105), StringDecoder.decode(byteArrayOf(), 73))
        }

        override fun onDPVideoPlay(map: MutableMap<String, Any>?) {
            super.onDPVideoPlay(map)
            DefaultLogger.info(StringDecoder.decode(byteArrayOf(), 16), StringDecoder.decode(byteArrayOf(), 213))
        }
    }
}
