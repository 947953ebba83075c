package app.ads.guard

object AdsGuard
