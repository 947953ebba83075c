package com.tz.gg.pipe

// Thrown when an ad or a scene may not be shown now; the code tells why.
class AdsException(val code: Int, message: String) : Exception(message)
