/*
 * Copies the routed arguments of an EmbedWebFragment into its title, webUrl and extJs fields when
 * ARouter calls inject with that fragment.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.bytes.ArrayStringDecoder
import support.text.StringDecoder

// ARouter finds this injector by the fragment's class name plus "$$ARouter$$Autowired"
class `EmbedWebFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any target other than EmbedWebFragment, and each !! throws if the
        // fragment was given no arguments Bundle.
        val substitute = target as EmbedWebFragment
        substitute.title = substitute.arguments!!.getString(ArrayStringDecoder.decode(byteArrayOf(), 1))
        substitute.webUrl = substitute.arguments!!.getString(ArrayStringDecoder.decode(byteArrayOf(), 242))
        substitute.extJs = substitute.arguments!!.getString(StringDecoder.decode(byteArrayOf(), 228))
    }
}
