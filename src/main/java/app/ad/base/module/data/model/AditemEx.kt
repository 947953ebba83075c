package app.ad.base.module.data.model

/** 内容广告配置：远程配置里给内容广告的那一项的值。 */
data class AditemEx(val value: String)
