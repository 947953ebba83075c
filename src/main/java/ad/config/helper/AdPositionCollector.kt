/*
 * Turns raw ad position entries into an AdConfigList, keeping only entries whose name, type and
 * position id are all non-null, then logs how many were kept.
 */
package ad.config.helper

import app.ad.action.AdTagProvider
import app.ad.slot.AdConfigItem
import app.ad.slot.AdConfigList
import com.vimedia.core.kinetic.config.ADConfig
import support.text.StringDecoder

fun ADConfig.ADPositionList.collectPositions(): AdConfigList {
    val positionList = mutableListOf<AdConfigItem>()
    forEach { item: ADConfig.o00o0o ->
        val name = item.oo000oO_3 ?: return@forEach
        val type = item.type ?: return@forEach
        val positionId = item.o00o000O ?: return@forEach

        val configItem = AdConfigItem(
            name,
            type,
            positionId
        )
        positionList.add(configItem)
    }

    AdTagProvider.info(
        StringDecoder.decode(byteArrayOf(), 87),
        StringDecoder.decode(byteArrayOf(), 195) + positionList.size + "]"
    )

    return AdConfigList(positionList)
}
