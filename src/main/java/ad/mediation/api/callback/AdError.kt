package ad.mediation.api.callback

/** 广告加载或展示失败的原因，即 SDK 的 ADError。 */
typealias AdError = com.vimedia.ad.common.ADError
