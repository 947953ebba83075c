package app.hotnews;

import java.util.List;

import media.model.Resource;
import app.main.common.sdk.ad.lifecycle.IAdLifecycle;
import app.fragments.DefaultLogger;
import app.transition.LifecycleCallback;
import app.transition.SessionInfo;
import app.logging.Logger;
import app.main.news.impl.ad.AdCallbackBase;
import app.main.news.impl.databinding.HotInputViewHolder;
import app.widget.model.TaggedPair;
import app.util.text.codec.bytes.ArrayStringDecoder;
import support.lifecycle.DataObserver;
import support.text.StringDecoder;

public final class HotResultObserver implements DataObserver {
    public final ResultListFragment fragment;

    public HotResultObserver(ResultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // support.lifecycle.DataObserver
    public final void onChanged(Object o) {
        Resource result = (Resource) o;
        ResultListFragment resultListFragment = this.fragment;
        ((HotInputViewHolder) resultListFragment.getBinding()).refreshLayout.setRefreshing(false);
        if (!result.isEmpty()) {
            Logger.info$default(DefaultLogger.INSTANCE, StringDecoder.decode(new byte[0], 18), ArrayStringDecoder.decode(new byte[0], 232) + result.status + ArrayStringDecoder.decode(new byte[0], 63) + result.message, null, 4, null);
            if (resultListFragment.getRequest().items.isEmpty()) {
                ((HotInputViewHolder) resultListFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        } else {
            List list = (List) result.data;
            if (!(list == null || list.isEmpty())) {
                AdCallbackBase receipt = AdCallbackBase.INSTANCE;
                List<SessionInfo> sessionInfos = AdCallbackBase.toSessionInfos(list);
                Logger.info$default(DefaultLogger.INSTANCE, StringDecoder.decode(new byte[0], 233), ArrayStringDecoder.decode(new byte[0], 138), null, 4, null);
                if (((HotInputViewHolder) resultListFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((HotInputViewHolder) resultListFragment.getBinding()).recyclerView.setAdapter(resultListFragment.getRequest());
                }
                // release the ad resources held by the items about to be replaced
                for (Object item : resultListFragment.getRequest().items) {
                    if (item instanceof TaggedPair) {
                        IAdLifecycle source = ((TaggedPair) item).source;
                        if (source == null) {
                            continue;
                        } else {
                            source.close();
                        }
                    }
                }
                resultListFragment.getRequest().addItems(((HotNewsViewModel) resultListFragment.getViewModel()).insertItems(true, sessionInfos));
            } else if (resultListFragment.getRequest().items.isEmpty()) {
                ((HotInputViewHolder) resultListFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
        }
        LifecycleCallback lifecycleCallback = ((HotNewsViewModel) resultListFragment.getViewModel()).callback;
        if (lifecycleCallback == null) {
            return;
        }
        lifecycleCallback.onMuteChanged(result.isEmpty());
    }
}
