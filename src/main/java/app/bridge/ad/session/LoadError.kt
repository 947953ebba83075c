package app.bridge.ad.session

/** 广告加载失败的原因，即 SDK 的 ADError。 */
typealias LoadError = com.vimedia.ad.common.ADError
