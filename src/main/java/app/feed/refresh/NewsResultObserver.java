/*
 * Updates the feed page when a news load result arrives: it stops the refresh spinner, then either
 * shows the empty view or turns the news into list items and hands the adapter a new list built by
 * the presenter. Whatever the branch, it finally tells the item for the fragment's current id
 * whether result.isEmpty() held.
 */
package app.feed.refresh;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.fragments.DefaultLogger;
import app.logging.Logger;
import app.ad.action.display.SceneItem;
import app.text.bytes.ByteStrings;
import app.transition.LifecycleCallback;
import app.transition.SessionInfo;
import app.widget.model.TaggedPair;
import ad.sdk.init.NewsListAds;
import media.model.Resource;
import androidx.lifecycle.Observer;
import ad.sdk.request.AdRequest;
import support.text.StringDecoder;

public final class NewsResultObserver implements Observer<Resource<List<?>>> {
    /**
     * Initializes the observer with a fragment reference
     *
     * @param fragment the fragment to associate with this observer
     */
    public NewsResultObserver(FeedFragment fragment) {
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
        // Stopped first, so the spinner ends on data, no data and errors alike.
        fragment.getBinding().swipeRefresh.setRefreshing(false);
        // The data branch is taken when result.isEmpty() is true; any other result goes to the
        // logging branch below.
        if (result.isEmpty()) {
            List<?> newsList = result.data;
            // A page with no news shows the empty view only when the adapter holds nothing, so
            // items already shown stay on screen.
            if ((newsList == null) || newsList.isEmpty()) {
                // 若无数据，检查现有列表
                if (fragment.getFeedAdapter().getItems().isEmpty()) {
                    fragment.getBinding().emptyLayout.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                List<SessionInfo> items = NewsListAds.convert(newsList);
                DefaultLogger.INSTANCE.info(StringDecoder.decode(new byte[]{}, 21), ByteStrings.decode(new byte[]{}, 234), null);

                if (fragment.getBinding().recyclerView.getAdapter() == null) {
                    fragment.getBinding().recyclerView.setAdapter(fragment.getFeedAdapter());
                }

                // Before the list is replaced, the non-null source of every TaggedPair already
                // shown is closed, since setItems below drops those items.
                for (Object cur : fragment.getFeedAdapter().getItems()) {
                    if (cur instanceof TaggedPair) {
                        SceneItem feedItem = ((TaggedPair) cur).source;
                        if (feedItem != null) {
                            feedItem.close();
                        }
                    }
                }
                AdRequest feedAdapter = fragment.getFeedAdapter();
                NewsSingleViewModel presenter = fragment.getPresenter();
                Context context = fragment.requireContext();

                // The adapter gets the list appendHistory returns, not the converted items alone.
                List<Object> history = presenter.appendHistory(context, true, items);
                feedAdapter.setItems(history);
            }
        } else {
            // 错误信息处理
            DefaultLogger.INSTANCE.info(ByteStrings.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 110) + result.status + ByteStrings.decode(new byte[]{}, 158) + result.message, null);
            // As with an empty page, an error shows the empty view only if nothing is listed.
            if (fragment.getFeedAdapter().getItems().isEmpty()) {
                fragment.getBinding().emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        }
        NewsSingleViewModel presenter = fragment.getPresenter();
        // Looked up after both branches, so the current item hears of every result.
        LifecycleCallback feedItem = presenter.findItem(fragment.currentId);
        if (feedItem != null) {
            feedItem.onMuteChanged(result.isEmpty());
        }
    }
}
