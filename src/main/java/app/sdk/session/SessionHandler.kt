package app.sdk.session

/** 正在加载的广告登记处，即 SessionRegistry。 */
typealias SessionHandler = app.bridge.ad.session.SessionRegistry
