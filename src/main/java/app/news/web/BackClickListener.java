/*
 * Forwards a click on any view to the web page activity's back handling.
 */
package app.news.web;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.web.viewer.WebPageActivity;

import o000Oo0O.oO0OooOO.o0o000oO;

public final class BackClickListener implements View.OnClickListener {
    public final WebPageActivity host;

    public BackClickListener(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }

    @Override
    public final void onClick(View view) {
        WebPageActivity webPageActivity = this.host;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        // Throws if host is null, so handleBack is only reached on a real activity.
        Intrinsics.checkNotNullParameter(webPageActivity, o0o000oO.oOOOO00O(new byte[0], 103));
        webPageActivity.handleBack();
    }
}
