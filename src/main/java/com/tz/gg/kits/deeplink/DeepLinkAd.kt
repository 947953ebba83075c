package com.tz.gg.kits.deeplink

/**
 * The ad positions that a deep link "/<position>/<id>" opens directly. The first commit names none,
 * so such links go on to be logged as unmatched.
 */
enum class DeepLinkAd(val position: String) {
    ;
}
