/*
 * Routable provider contract that may return a fragment supplier for showing a video tied to a
 * download item, or null.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import app.download.model.DownloadInfo
import app.ui.fragment.supplier.FragmentSupplier

interface KuaiShouVideo : IProvider {

    fun getVideoView(context: Context, item: DownloadInfo): FragmentSupplier?

}
