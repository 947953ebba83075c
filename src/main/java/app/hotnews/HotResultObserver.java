/*
 * Observer for a full list result that stops the refresh spinner, then either shows the empty view
 * or replaces the adapter's items, and finally reports to the view model's lifecycle callback if
 * one is set. The branch depends on result.isEmpty(): when it is false, the status and message are
 * logged and no items are replaced; when it is true, a non-empty data list is converted to session
 * entries through NewsListAds and swapped in.
 */
package app.hotnews;

import android.view.View;
import java.util.List;

import media.model.Resource;
import app.ad.action.display.SceneItem;
import app.fragments.DefaultLogger;
import app.transition.LifecycleCallback;
import app.transition.SessionInfo;
import app.logging.Logger;
import ad.sdk.init.NewsListAds;
import app.main.news.impl.databinding.PcnBinding;
import app.widget.model.TaggedPair;
import app.util.text.codec.bytes.ArrayStringDecoder;
import androidx.lifecycle.Observer;
import support.text.StringDecoder;

public final class HotResultObserver implements Observer {
    public final ResultListFragment fragment;

    public HotResultObserver(ResultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // support.lifecycle.DataObserver
    public final void onChanged(Object o) {
        Resource result = (Resource) o;
        ResultListFragment resultListFragment = this.fragment;
        ((PcnBinding) resultListFragment.getBinding()).refreshLayout.setRefreshing(false);
        if (!result.isEmpty()) {
            DefaultLogger.INSTANCE.info(StringDecoder.decode(new byte[0], 18), ArrayStringDecoder.decode(new byte[0], 232) + result.status + ArrayStringDecoder.decode(new byte[0], 63) + result.message, null);
            // The empty view appears only if the adapter holds nothing, so existing items stay
            // visible in this branch.
            if (resultListFragment.getRequest().getItems().isEmpty()) {
                ((PcnBinding) resultListFragment.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            List list = (List) result.data;
            if (!(list == null || list.isEmpty())) {
                NewsListAds receipt = NewsListAds.INSTANCE;
                List<SessionInfo> sessionInfos = NewsListAds.convert(list);
                DefaultLogger.INSTANCE.info(StringDecoder.decode(new byte[0], 233), ArrayStringDecoder.decode(new byte[0], 138), null);
                // The adapter is attached lazily on the first result that carries data, so earlier
                // results leave the recycler view without it.
                if (((PcnBinding) resultListFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((PcnBinding) resultListFragment.getBinding()).recyclerView.setAdapter(resultListFragment.getRequest());
                }
                // release the ad resources held by the items about to be replaced
                for (Object item : resultListFragment.getRequest().getItems()) {
                    // Only TaggedPair entries with a non-null source are closed; other items and
                    // null sources are skipped.
                    if (item instanceof TaggedPair) {
                        SceneItem source = ((TaggedPair) item).source;
                        if (source == null) {
                            continue;
                        } else {
                            source.close();
                        }
                    }
                }
                // setItems replaces the whole list, which is why the old items' sources are closed
                // just before.
                resultListFragment.getRequest().setItems(((HotNewsViewModel) resultListFragment.getViewModel()).insertItems(true, sessionInfos));
            } else if (resultListFragment.getRequest().getItems().isEmpty()) {
                ((PcnBinding) resultListFragment.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        }
        LifecycleCallback lifecycleCallback = ((HotNewsViewModel) resultListFragment.getViewModel()).getAdapter();
        if (lifecycleCallback == null) {
            return;
        }
        lifecycleCallback.onMuteChanged(result.isEmpty());
    }
}
