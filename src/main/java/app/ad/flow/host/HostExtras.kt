package app.ad.flow.host

import support.strings.StringDecryptorUtil

/** The extras a flow host page is opened with. */
object HostExtras {

    /** The key of the flow's [com.tz.gg.appproxy.config.bean.FlowPath], kept as a hidden string. */
    @JvmField
    val EXTRA_FLOW_PATH: String = StringDecryptorUtil.decrypt(byteArrayOf(), 0)
}
