/*
 * Pairs a payload with an AdStatus and a message, exposed to Java as fields.
 */
package ad.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdStatusResult<T>(
        @JvmField val data: T,
        @JvmField val status: AdStatus,
        @JvmField val message: String,
)
