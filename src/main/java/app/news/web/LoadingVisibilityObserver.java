/*
 * Observes a Boolean LiveData and sets the web page's loading view from it, inverted: true hides
 * the view with GONE and false shows it with VISIBLE. The view sits inside the binding's
 * errorLayout, so the binding must already be inflated when a value arrives.
 */
package app.news.web;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import app.base.binding.BaseVmDbActivity;
import app.web.viewer.WebPageActivity;

import androidx.lifecycle.Observer;
import o000Oo0O.oO0OooOO.o0o000oO;

import app.main.ui.page.databinding.NewsBinding;

public final class LoadingVisibilityObserver implements Observer {
    public final WebPageActivity host;

    public LoadingVisibilityObserver(WebPageActivity webPageActivity) {
        this.host = webPageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseVmDbActivity baseVmDbActivity = this.host;
        Boolean it = (Boolean) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        Intrinsics.checkNotNullParameter(baseVmDbActivity, o0o000oO.oOOOO00O(new byte[0], 166));
        // A null value throws here, so the loading view keeps its last visibility instead of being
        // changed.
        Intrinsics.checkNotNullExpressionValue(it, o0o000oO.oOOOO00O(new byte[0], 81));
        if (it.booleanValue()) {
            ((NewsBinding) baseVmDbActivity.getBinding()).errorLayout.loadingView.setVisibility(View.GONE);
        } else {
            ((NewsBinding) baseVmDbActivity.getBinding()).errorLayout.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
