/*
 * Reloads the tab content of the NewsMultiFragment given at construction whenever the view is
 * clicked, after a null check on that fragment; the clicked view itself is ignored.
 */
package app.news.single.model;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import o000Oo0O.oO0OooOO.o0o000oO;

public final class ReloadClickListener implements View.OnClickListener {
    public final NewsMultiFragment page;

    @Override
    public final void onClick(View view) {
        NewsMultiFragment fragment = this.page;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, o0o000oO.oOOOO00O(new byte[]{}, 255));
        // Every click calls loadTab again, so repeated taps each start another load.
        fragment.loadTab();
    }

    public ReloadClickListener(NewsMultiFragment newsMultiFragment) {
        this.page = newsMultiFragment;
    }
}
