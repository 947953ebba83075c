package app.game.award.impl

import app.game.core.common.request.BaseRequest

/**
 * Body sent with the award event when the earnings change.
 */
data class AwardAmount(
    var total: String?,
    var max: String?,
    var formatted: String?,
    var unit: Int?
) : BaseRequest()
