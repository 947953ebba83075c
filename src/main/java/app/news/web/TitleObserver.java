/*
 * Observes a String LiveData and writes each non-null value into the web page's title view. A null
 * value is skipped, so the previous title stays on screen.
 */
package app.news.web;

import kotlin.jvm.internal.Intrinsics;

import app.base.binding.BaseVmDbActivity;
import app.web.viewer.WebPageActivity;

import androidx.lifecycle.Observer;
import o000Oo0O.oO0OooOO.o0o000oO;

import app.main.ui.page.databinding.NewsBinding;

public final class TitleObserver implements Observer {
    public final WebPageActivity host;

    public TitleObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseVmDbActivity baseVmDbActivity = this.host;
        String str = (String) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        // Throws if the host activity reference is null, before the binding is touched.
        Intrinsics.checkNotNullParameter(baseVmDbActivity, o0o000oO.oOOOO00O(new byte[0], 26));
        // Only null is skipped; an empty string still replaces the title and leaves the title view
        // blank.
        if (str != null) {
            ((NewsBinding) baseVmDbActivity.getBinding()).titleView.setText(str);
        }
    }
}
