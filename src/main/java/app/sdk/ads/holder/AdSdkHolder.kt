package app.sdk.ads.holder

/** 广告 SDK 的入口，即 AdSdkManager。 */
typealias AdSdkHolder = app.media.model.core.sdk.AdSdkManager
