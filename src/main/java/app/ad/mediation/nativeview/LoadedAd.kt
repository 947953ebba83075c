package app.ad.mediation.nativeview

/** 已加载、可绑定到请求上的广告，即 AdViewLoader（NativeAdWrapper）。 */
typealias LoadedAd = app.ad.view.AdViewLoader
