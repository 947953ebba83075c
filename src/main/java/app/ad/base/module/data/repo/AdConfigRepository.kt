package app.ad.base.module.data.repo

/** 广告位配置的存放处，即 AdRegistry。 */
typealias AdConfigRepository = app.ad.action.AdRegistry
