package app.feed.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /** The fragment whose feed is refreshed */
    private final FeedFragment fragment;

    /**
     * Initializes the instance by storing the given {@link FeedFragment} reference
     *
     * @param fragment the fragment value
     */
    public RefreshListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Asks the fragment to refresh its feed when the user pulls to refresh.
     */
    @Override
    public final void onRefresh() {
        fragment.refresh();
    }
}
