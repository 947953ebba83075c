/*
 * Click handler that closes the activity hosting the result list fragment.
 */
package app.hotnews;

import android.app.Activity;
import android.view.View;

public final class FragmentCloseListener implements View.OnClickListener {
    public final ResultListFragment fragment;

    public FragmentCloseListener(ResultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResultListFragment resultListFragment = this.fragment;
        Activity activity = resultListFragment.getActivity();
        // getActivity() returns null once the fragment is detached, so this check keeps a late
        // click from throwing.
        if (activity != null) {
            activity.finish();
        }
    }
}
