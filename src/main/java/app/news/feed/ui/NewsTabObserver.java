/*
 * Reacts to a Boolean LiveData value for the news fragment by either showing a news widget or
 * starting the content SDK. On true it hides the loading view, asks the SDK factory for a widget
 * built from the view model's parameters and embeds that widget's fragment in the fragment's child
 * container. On false it calls DpSdkLauncher.initSdk with the fragment's context and the view
 * model's news id. The fragment must be attached when a value arrives, because both branches read
 * its binding, view model, child fragment manager or context.
 */
package app.news.feed.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.xpictsouf.tbctssquare.R;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import androidx.lifecycle.Observer;
import o000Oo0O.oO0OooOO.o0o000oO;
import androidx.fragment.app.FragmentManager;

import app.activity.tracker.storage.FragmentNavigator;
import app.main.ui.page.databinding.NewsTabBinding;
import ad.sdk.init.DpSdkLauncher;
import app.text.bytes.ByteStrings;

public final class NewsTabObserver implements Observer {
    /**
     * Fragment whose binding, view model, position and child fragment manager are read on every
     * change.
     */
    public final NewsFragment fragment;

    public NewsTabObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFragment newsFragment = this.fragment;
        // A null value gets through this cast and is only rejected by the not-null check below,
        // which throws before any view is touched.
        Boolean it = (Boolean) obj;
        NewsFragment.Companion companion = NewsFragment.Companion;
        Intrinsics.checkNotNullParameter(newsFragment, o0o000oO.oOOOO00O(new byte[0], 150));
        Intrinsics.checkNotNullExpressionValue(it, ByteStrings.decrypt(new byte[0], 202));
        if (it.booleanValue()) {
            ((NewsTabBinding) newsFragment.getBinding()).loadingView.setVisibility(View.GONE);
            NewsViewModel newsViewModel = (NewsViewModel) newsFragment.getViewModel();
            // The fragment's position decides which widget kind is built; only the value 1 selects
            // the single-tab widget.
            int i = newsFragment.position;
            // Throws NullPointerException if the fragment has no view model yet, before
            // buildParams is called on it.
            Objects.requireNonNull(newsViewModel);
            IDPWidget createNewsOneTab;
            // Position 1 gets createNewsOneTab; every other position, including 0 and negative
            // values, gets the multi-tab createNewsTabs widget.
            if (i == 1) {
                createNewsOneTab = DPSdk.factory().createNewsOneTab(newsViewModel.buildParams());
                Intrinsics.checkNotNullExpressionValue(createNewsOneTab, ByteStrings.decrypt(new byte[0], 181));
            } else {
                createNewsOneTab = DPSdk.factory().createNewsTabs(newsViewModel.buildParams());
                Intrinsics.checkNotNullExpressionValue(createNewsOneTab, o0o000oO.oOOOO00O(new byte[0], 184));
            }
            // Whichever widget was built supplies the fragment that is embedded, so both branches
            // end in the same placement step.
            Fragment fragment = createNewsOneTab.getFragment();
            Intrinsics.checkNotNullExpressionValue(fragment, ByteStrings.decrypt(new byte[0], 60));
            FragmentNavigator instance = FragmentNavigator.INSTANCE;
            FragmentManager childFragmentManager = newsFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, o0o000oO.oOOOO00O(new byte[0], 45));
            // The widget fragment is added under the child fragment manager into container
            // R.id.g7l with an empty tag, so it lives and dies with this fragment.
            instance.addFragment(childFragmentManager, fragment, R.id.g7l, "");
        } else {
            DpSdkLauncher dpSdkLauncher = DpSdkLauncher.INSTANCE;
            // requireContext throws IllegalStateException if the fragment is not attached, so the
            // SDK is only started from an attached fragment.
            Context requireContext = newsFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, ByteStrings.decrypt(new byte[0], 2));
            // Starts the SDK with the news id from the view model; nothing is shown in this branch
            // and the loading view stays as it is.
            DpSdkLauncher.initSdk(requireContext, ((NewsViewModel) newsFragment.getViewModel()).getNewsId());
        }
    }
}
