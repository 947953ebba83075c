package app.feed.refresh;

import support.ui.list.loadmore.ActionCallback;

public final class RetryCallback implements ActionCallback {
    /**
     * Initialize the instance with a fragment object
     *
     * @param fragment the FeedFragment instance to be associated with this object
     */
    public RetryCallback(FeedFragment fragment) {
        this.fragment = fragment;
    }

    /** A private reference to the associated FeedFragment instance */
    private final FeedFragment fragment;

    /**
     * Launches a non-refresh news request on the presenter for the fragment's pending pair
     */
    @Override
    public final void onLoadFinished() {
        NewsSingleViewModel fragmentPresenter = fragment.getPresenter();
        fragmentPresenter.launch(new FetchNewsBlock(false, fragmentPresenter, fragment.pendingPair, null));
    }
}
