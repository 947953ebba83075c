package core.policy

import ads.AdPolicy

/** Why a gate of [AdPolicy] stopped a tab: the gate, what closed it, and the tab codes it stopped. */
object BlockReasons {

    @JvmStatic
    fun sdkTypeOneReason(): String =
        reason(AdPolicy.Gate.APP_ID, AdPolicy.blockedAppIds.toString())

    @JvmStatic
    fun sdkTypeTwoReason(): String = reason(AdPolicy.Gate.INSTALL, AdPolicy.installBlocked.toString())

    @JvmStatic
    fun targetRegionReason(): String = reason(AdPolicy.Gate.REGION, AdPolicy.inTargetRegion.toString())

    /** The reasons of every gate that is closed now. */
    @JvmStatic
    fun blockedMessage(): String {
        val reasons = mutableListOf<String>()
        if (AdPolicy.blockedAppIds.isNotEmpty()) reasons.add(sdkTypeOneReason())
        if (AdPolicy.installBlocked) reasons.add(sdkTypeTwoReason())
        if (AdPolicy.inTargetRegion) reasons.add(targetRegionReason())
        return reasons.joinToString("; ")
    }

    private fun reason(gate: AdPolicy.Gate, state: String): String =
        "$gate=$state ${AdPolicy.marked(gate)}"
}
