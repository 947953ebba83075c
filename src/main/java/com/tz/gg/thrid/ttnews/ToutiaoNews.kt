/*
 * Routable provider contract for news: opening news in a context, building a fragment host for one
 * item from string fields, and producing a news fragment from a given fragment.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import app.ui.fragment.host.FragmentHost

interface ToutiaoNews: IProvider {

    fun openNews(context: Context, channelId: String, logout: String, sec: String, callback: Boolean)

    fun getNewsItem(title: String, sec: String, channelId: String, logout: String, callback: String, picList: String): FragmentHost

    fun getNewsFragment(cac: Fragment): Fragment

}
