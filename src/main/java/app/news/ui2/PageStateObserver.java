/*
 * Observes a Resource carrying an AdConfig and picks which child page the owning ContentFragment
 * shows. When isEmpty() is true and data is present, the config's appId and the owner's position
 * choose among a NewsFragment, a FeedFragment and a NewsMultiFragment, each given the owner's
 * position and title. The chosen page replaces the owner's pending fragment, hides the progress
 * view and is added into the R.id.g7l container through the child fragment manager. In every other
 * case the progress view is shown and nothing is added.
 */
package app.news.ui2;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.android.xpictsouf.tbctssquare.R;

import app.activity.tracker.storage.FragmentNavigator;
import media.model.Resource;
import app.logging.Logger;
import app.fragments.DefaultLogger;
import app.transition.AdConfig;
import app.news.feed.ui.NewsFragment;
import app.feed.refresh.FeedFragment;
import app.news.single.model.NewsMultiFragment;
import app.util.text.codec.bytes.ArrayStringDecoder;

import o000Oo0O.oO0OooOO.o0o000oO;

public final class PageStateObserver implements Observer {
    public final ContentFragment owner;

    @Override
    public final void onChanged(Object obj) {
        Fragment newInstance;
        ContentFragment contentFragment = this.owner;
        Resource<AdConfig> result = (Resource) obj;
        ContentFragment.Companion companion = ContentFragment.Companion;
        Intrinsics.checkNotNullParameter(contentFragment, ArrayStringDecoder.ByteStrings(new byte[]{}, 63));
        Intrinsics.checkNotNullExpressionValue(result, o0o000oO.oOOOO00O(new byte[]{}, 127));
        // Only a result for which isEmpty() returns true can lead to a page; any other result
        // falls through to showing progress.
        if (result.isEmpty()) {
            AdConfig adConfig = (AdConfig) result.data;
            if (adConfig == null) {
                // Missing config data is logged and leaves no page, so the progress view ends up
                // visible.
                DefaultLogger.instance.info(o0o000oO.oOOOO00O(new byte[]{}, 233), o0o000oO.oOOOO00O(new byte[]{}, 3), null);
                newInstance = null;
            } else if (Intrinsics.areEqual(adConfig.appId, ArrayStringDecoder.ByteStrings(new byte[]{}, 166))) {
                // The configured id selects the single news page
                NewsFragment.Companion newsCompanion = NewsFragment.Companion;
                int position = contentFragment.position;
                String title = contentFragment.title;
                Intrinsics.checkNotNullParameter(title, o0o000oO.oOOOO00O(new byte[]{}, 7));
                // Position and title go into the arguments Bundle so the new page can read them,
                // including after the system recreates it.
                Bundle bundle = new Bundle();
                bundle.putInt(o0o000oO.oOOOO00O(new byte[]{}, 141), position);
                bundle.putString(ArrayStringDecoder.ByteStrings(new byte[]{}, 137), title);
                NewsFragment newsFragment = new NewsFragment();
                newsFragment.setArguments(bundle);
                newInstance = newsFragment;
            } else if (contentFragment.position == 1) {
                newInstance = FeedFragment.Companion.newInstance(contentFragment.title, null);
            } else {
                NewsMultiFragment.Companion multiCompanion = NewsMultiFragment.Companion;
                int position = contentFragment.position;
                String title = contentFragment.title;
                Intrinsics.checkNotNullParameter(title, ArrayStringDecoder.ByteStrings(new byte[]{}, 228));
                NewsMultiFragment newsMultiFragment = new NewsMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(o0o000oO.oOOOO00O(new byte[]{}, 8), position);
                bundle.putString(o0o000oO.oOOOO00O(new byte[]{}, 191), title);
                newsMultiFragment.setArguments(bundle);
                newInstance = newsMultiFragment;
            }
        } else {
            newInstance = null;
        }
        if (newInstance != null) {
            // The old pending fragment is cleared before its reference is overwritten by the new
            // page.
            contentFragment.clearPendingFragment();
            contentFragment.pendingFragment = newInstance;
            contentFragment.getBinding().progress.setVisibility(View.GONE);
            FragmentNavigator fragmentNavigator = FragmentNavigator.INSTANCE;
            FragmentManager childFragmentManager = contentFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, ArrayStringDecoder.ByteStrings(new byte[]{}, 212));
            fragmentNavigator.addFragment(childFragmentManager, newInstance, R.id.g7l, "");
            // Returning here keeps the progress view from being made visible again below.
            return;
        }
        contentFragment.getBinding().progress.setVisibility(View.VISIBLE);
    }

    public PageStateObserver(ContentFragment contentFragment) {
        this.owner = contentFragment;
    }
}
