package app.feed.refresh;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.fragments.DefaultLogger;
import app.logging.Logger;
import app.render.InnerRenderer;
import app.text.bytes.ByteStrings;
import app.transition.LifecycleCallback;
import app.transition.SessionInfo;
import app.widget.model.TaggedPair;
import ad.sdk.init.AdCallbackBase;
import media.model.Resource;
import lib.lifecycle.DataObserver;
import lib.recycler.widget.loadmore.adapter.FeedAdapter;
import support.text.StringDecoder;

public final class NewsItem implements DataObserver<Resource<List<?>>> {
    /**
     * Initializes the observer with a fragment reference
     *
     * @param fragment the fragment to associate with this observer
     */
    public NewsItem(FeedFragment fragment) {
        this.fragment = fragment;
    }

    /** The hosted fragment reference used for view access and presenter lookups */
    private final FeedFragment fragment;

    /**
     * Handles news data updates
     *
     * @param result the result of the news request
     */
    @Override
    public final void onChanged(Resource<List<?>> result) {
        fragment.getBinding().swipeRefresh.setRefreshing(false);
        if (result.isEmpty()) {
            List<?> newsList = result.data;
            if ((newsList == null) || newsList.isEmpty()) {
                // 若无数据，检查现有列表
                if (fragment.getFeedAdapter().items.isEmpty()) {
                    fragment.getBinding().emptyLayout.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                List<SessionInfo> items = AdCallbackBase.convert(newsList);
                Logger.info(DefaultLogger.INSTANCE, StringDecoder.decode(new byte[]{}, 21), ByteStrings.decode(new byte[]{}, 234), null, 4, null);

                if (fragment.getBinding().recyclerView.getAdapter() == null) {
                    fragment.getBinding().recyclerView.setAdapter(fragment.getFeedAdapter());
                }

                for (Object cur : fragment.getFeedAdapter().items) {
                    if (cur instanceof TaggedPair) {
                        InnerRenderer feedItem = ((TaggedPair<?, ?>) cur).source;
                        if (feedItem != null) {
                            feedItem.close();
                        }
                    }
                }
                FeedAdapter feedAdapter = fragment.getFeedAdapter();
                FeedPresenter presenter = (FeedPresenter) fragment.getPresenter();
                Context context = fragment.requireContext();

                List<TaggedPair<String, InnerRenderer>> history = presenter.appendHistory(context, true, items);
                feedAdapter.setItems(history);
            }
        } else {
            // 错误信息处理
            Logger.info(DefaultLogger.INSTANCE, ByteStrings.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 110) + result.status + ByteStrings.decode(new byte[]{}, 158) + result.message, null, 4, null);
            if (fragment.getFeedAdapter().items.isEmpty()) {
                fragment.getBinding().emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        }
        FeedPresenter presenter = (FeedPresenter) fragment.getPresenter();
        LifecycleCallback feedItem = presenter.findItem(fragment.currentId);
        if (feedItem != null) {
            feedItem.onMuteChanged(result.isEmpty());
        }
    }
}
