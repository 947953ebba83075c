package com.base.lib.remote.call

/**
 * An animation to load from the app's assets, and the key it is cached under.
 */
class Request(val assetName: String, val cacheKey: String)
