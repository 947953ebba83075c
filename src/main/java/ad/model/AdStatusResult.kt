package ad.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdStatusResult<T>(
        val data: T,
        val status: AdStatus,
        val message: String,
)
