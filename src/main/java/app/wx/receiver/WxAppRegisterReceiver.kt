/*
 * On any broadcast it receives, logs the event and reads a WeChat app id from the application's
 * meta-data under a decoded key, using an empty string when that entry is missing. It then creates
 * a WeChat API object for that id and registers the id with it.
 */
package app.wx.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tencent.mm.opensdk.openapi.WXAPIFactory

import support.text.StringDecoder

import app.util.text.codec.bytes.ArrayStringDecoder
import app.common.core.kit.tools.log.Logger
import app.runtime.MetaDataReader

class WxAppRegisterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val tag = Logger.tag(WxAppRegisterReceiver::class.java.simpleName)
        tag.info(ArrayStringDecoder.decode(byteArrayOf(), 157))
        // With a null context only the log line runs, and no registration happens.
        context?.run {
            val appId = MetaDataReader.readMetaData(applicationContext, StringDecoder.decrypt(byteArrayOf(), 109), "")
            val wxApi = WXAPIFactory.createWXAPI(this, appId)
            wxApi.registerApp(appId)
        }
    }
}
