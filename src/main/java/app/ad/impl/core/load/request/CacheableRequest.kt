package app.ad.impl.core.load.request

/** 可直接用缓存广告满足的加载请求：按 [cacheKey] 到 AdCacheManager 取广告。 */
interface CacheableRequest {
    val cacheKey: String
}
