/*
 * Load-more callback for the result list that, whenever the list reports a finished load, asks the
 * fragment's view model to load hot news with false as the flag.
 */
package app.hotnews;

import app.base.binding.BaseVmDbFragment;
import support.ui.list.loadmore.ActionCallback;

public final class FragmentLoadCallback implements ActionCallback {
    public final ResultListFragment fragment;

    public FragmentLoadCallback(ResultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // support.ui.list.loadmore.ActionCallback
    public final void onLoadFinished() {
        BaseVmDbFragment baseVmDbFragment = this.fragment;
        ((HotNewsViewModel) baseVmDbFragment.getViewModel()).loadHotNews(false);
    }
}
