/*
 * Holds ad code identifiers as private strings that Gson fills from the JSON keys in their
 * annotations; a key absent from the JSON leaves its field empty.
 */
package ads.settings

import com.google.gson.annotations.SerializedName

class AdCodeIds {
    @SerializedName("interstitialCodeId")
    private var interstitialCodeId = ""

    @SerializedName("preAdCodeId")
    private var preAdCodeId = ""

    @SerializedName("excitingAdCodeId")
    private var excitingAdCodeId = ""

    @SerializedName("bannerCodeId")
    private var bannerCodeId = ""

    @SerializedName("minAdCodeId")
    private var minAdCodeId = ""

    @SerializedName("sdkAppid")
    private var sdkAppId = ""
}
