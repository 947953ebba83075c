/*
 * Click handler that asks the result list fragment to reload; the swipe-refresh listener calls the
 * same reload(), so both paths share one entry point.
 */
package app.hotnews;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final ResultListFragment fragment;

    public FragmentClickListener(ResultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResultListFragment resultListFragment = this.fragment;
        resultListFragment.reload();
    }
}
