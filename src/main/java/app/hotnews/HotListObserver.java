/*
 * Observer for appended list pages that logs each update, sets the refresh layout's load state
 * from the outcome and, for a non-empty page, appends the view model's prepared items to the
 * adapter.
 */
package app.hotnews;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import media.model.Resource;
import app.fragments.DefaultLogger;
import app.logging.Logger;
import app.main.news.impl.databinding.PcnBinding;
import app.util.text.codec.bytes.ArrayStringDecoder;
import androidx.lifecycle.Observer;
import support.text.StringDecoder;

public final class HotListObserver implements Observer {
    public final ResultListFragment fragment;

    public HotListObserver(ResultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // support.lifecycle.DataObserver
    public final void onChanged(Object o) {
        Resource result = (Resource) o;
        ResultListFragment resultListFragment = this.fragment;
        List list = (List) result.data;
        DefaultLogger.INSTANCE.info(ArrayStringDecoder.decode(new byte[0], 102), StringDecoder.decode(new byte[0], 131), null);
        // A failed load resets the state to NORMAL rather than NO_MORE and adds nothing.
        if (!result.isSuccess()) {
            ((PcnBinding) resultListFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            return;
        }
        // A successful page whose list is null or empty marks the list as exhausted with NO_MORE.
        if (list == null || list.isEmpty()) {
            ((PcnBinding) resultListFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
            return;
        }
        ((PcnBinding) resultListFragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
        // Items are added rather than set, so earlier pages stay in place; insertItems gets false
        // here, while the full-result observer passes true.
        resultListFragment.getRequest().addItems(((HotNewsViewModel) resultListFragment.getViewModel()).insertItems(false, list));
    }
}
