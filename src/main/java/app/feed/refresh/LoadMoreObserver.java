package app.feed.refresh;

import android.content.Context;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.fragments.DefaultLogger;
import app.logging.Logger;
import app.render.InnerRenderer;
import app.text.bytes.ByteStrings;
import app.widget.model.TaggedPair;
import media.model.Resource;
import lib.lifecycle.DataObserver;
import lib.recycler.widget.loadmore.adapter.FeedAdapter;

public final class LoadMoreObserver implements DataObserver<Resource<List<?>>> {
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
        Logger.info(DefaultLogger.INSTANCE, ByteStrings.decode(new byte[]{}, 217), ByteStrings.decode(new byte[]{}, 16), null, 4, null);
        if ((newsItems == null) || newsItems.isEmpty()) {
            fragment.getBinding().swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            fragment.getBinding().swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            {
                FeedAdapter feedAdapter = fragment.getFeedAdapter();
                FeedPresenter presenter = (FeedPresenter) fragment.getPresenter();
                Context context = fragment.requireContext();
                List<TaggedPair<String, InnerRenderer>> historyList = presenter.appendHistory(context, false, newsItems);
                feedAdapter.appendItems(historyList);
            }
        }
    }
}
