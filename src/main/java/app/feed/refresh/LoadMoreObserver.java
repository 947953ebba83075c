package app.feed.refresh;

import android.content.Context;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.fragments.DefaultLogger;
import app.logging.Logger;
import androidx.lifecycle.Observer;
import app.text.bytes.ByteStrings;
import app.widget.model.TaggedPair;
import media.model.Resource;
import ad.sdk.request.AdRequest;

public final class LoadMoreObserver implements Observer<Resource<List<?>>> {
    /** The fragment whose feed receives the loaded items */
    private final FeedFragment fragment;

    /**
     * Initializes the observer with a fragment reference.
     *
     * @param fragment the FeedFragment whose feed is extended
     */
    public LoadMoreObserver(FeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Logs the load-more result, then appends the new items or marks that there is nothing more to load
     *
     * @param result the result of the load-more request; its data may be null
     */
    @Override
    public final void onChanged(Resource<List<?>> result) {
        List<?> newsItems = result.data;
        DefaultLogger.INSTANCE.info(ByteStrings.decode(new byte[]{}, 217), ByteStrings.decode(new byte[]{}, 16), null);
        if ((newsItems == null) || newsItems.isEmpty()) {
            fragment.getBinding().swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            fragment.getBinding().swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            {
                AdRequest feedAdapter = fragment.getFeedAdapter();
                NewsSingleViewModel presenter = fragment.getPresenter();
                Context context = fragment.requireContext();
                List<Object> historyList = presenter.appendHistory(context, false, newsItems);
                feedAdapter.addItems(historyList);
            }
        }
    }
}
