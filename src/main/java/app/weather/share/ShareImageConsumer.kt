/*
 * Takes the file path of a saved share image and builds a string map of share parameters from it.
 * It passes that map to SocialManager when social agent 1 is supported, and otherwise shows toasts
 * instead of sharing.
 */
package app.weather.share

import android.widget.Toast
import app.base.core.BaseApp
import lib.crypto.StringCipher
import app.toast.ToastHelper
import support.text.StringDecoder
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.functions.Consumer

class ShareImageConsumer<T>(val type:Int,val manager: WXManager) : Consumer<T> {
    override fun accept(t: T) {
        // The emitted value must be a String path; any other type throws ClassCastException here.
        val path = t as String
        val params = HashMap<String, String>()
        params.put("imagePath", path)
        params.put("type", type.toString())
        params.put("shareType", 0.toString())
        var prog = true
        val socialManager: SocialManager = SocialManager.getInstance()
        if (!socialManager.isSupportSocialAgent(1)) {
            val toast = Toast.makeText(BaseApp.baseAppComponent.requireContext(), StringDecoder.decode(byteArrayOf(), 164), Toast.LENGTH_SHORT)
            toast.show()
            prog = false
        } else {
            // Fixed share parameters first, then every image parameter
            val shareParams = HashMap<String, String>()
            shareParams.put(StringCipher.decrypt(byteArrayOf(), 243), StringCipher.decrypt(byteArrayOf(), 167))
            shareParams.put(StringDecoder.decode(byteArrayOf(), 244), type.toString())
            // These entries are copied after the two fixed ones, so a copied key equal to a fixed
            // key replaces the fixed value.
            for (key in params.keys) {
                shareParams.put(key, params.getValue(key))
            }
            SocialManager.getInstance().share(shareParams)
        }
        // prog is false only on the unsupported branch, so there this toast follows the first one.
        if (!prog) {
            ToastHelper.showToast("")
        }
    }
}
