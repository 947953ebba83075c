/*
 * Builds a BadgeView for a tab, using the tab's index as the icon resource and its tag as the
 * label; both are applied when the view attaches.
 */
package app.badge.view

import android.content.Context
import app.ui.tab.BaseFragmentTab
import media.model.ThreeArgFunction

object BadgeViewFactory : ThreeArgFunction {
    override fun apply(context: Any?, panelId: Any?, extra: Any?): Any? {
        // The casts throw if the arguments are of other types.
        context as Context
        extra as BaseFragmentTab
        val badgeView = BadgeView(context)
        badgeView.mResId = extra.index
        badgeView.mName = extra.tag
        return badgeView
    }
}
