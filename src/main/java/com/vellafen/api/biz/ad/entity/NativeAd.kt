/*
 * Holds a native ad's state: the view it shows, an atomic loading flag that threads can test and
 * set without locks, and a callback that receives the slot load result.
 */
package com.vellafen.api.biz.ad.entity

import android.content.Context
import android.view.View
import java.util.concurrent.atomic.AtomicBoolean
import app.text.bytes.ByteStrings
import app.activity.tracker.NewsResultCallback
import ad.model.AdStatusResult
import app.ad.slot.AdSlot

abstract class NativeAd(context: Context) {
    var adView: View? = null
    var loading = AtomicBoolean()

    var loader: NewsResultCallback.ActionCallback<AdStatusResult<AdSlot>>? = null

    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), 38)
        }
    }
}
