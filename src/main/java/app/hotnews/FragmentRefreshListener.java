/*
 * Swipe-to-refresh handler that routes the pull gesture to the fragment's reload(), the same
 * method the click listener calls.
 */
package app.hotnews;

public final class FragmentRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final ResultListFragment fragment;

    public FragmentRefreshListener(ResultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ResultListFragment resultListFragment = this.fragment;
        resultListFragment.reload();
    }
}
