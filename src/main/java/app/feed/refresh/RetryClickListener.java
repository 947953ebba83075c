package app.feed.refresh;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    /**
     * Initializes the instance with a fragment object
     *
     * @param fragment the fragment to be associated
     */
    public RetryClickListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    /** The associated fragment instance */
    private final FeedFragment fragment;

    /**
     * Asks the fragment to refresh its feed when the specified view is clicked.
     *
     * @param v The view to which this listener is attached.
     */
    @Override
    public final void onClick(View v) {
        fragment.refresh();
    }
}
