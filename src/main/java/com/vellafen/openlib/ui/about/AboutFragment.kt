package com.vellafen.openlib.ui.about

import android.view.View
import app.about.feed.FeedLauncher
import app.lib.common.ui.page.base.CommonFragment
import com.android.xpictsouf.tbctssquare.R
import kotlinx.coroutines.CoroutineScope

/** The about page: its feedback entry opens the feedback page with the app's ids ([FeedLauncher]). */
class AboutFragment : CommonFragment() {

    /** The scope of the page's view ([getScope]). */
    @get:JvmName("pageScope")
    val scope: CoroutineScope
        get() = getScope()

    override fun getLayoutRes(): Int = R.layout.w7_about

    override fun initLayout() {
        view?.findViewById<View>(R.id.about_feedback)?.setOnClickListener { FeedLauncher(this).run() }
    }
}
