/*
 * Puts the channel list of a multi-channel news page on screen when it arrives. onChanged hides
 * the loading spinner, then either fills the owning fragment's pager adapter with the channel
 * pairs and gives each existing tab a NewsTabView showing the pair's name at a scaled base size of
 * 18, or, when nothing can be shown, reveals the empty state. It reads and changes the fragment's
 * binding and pager adapter directly, so the tabs kept there survive an answer that brings no
 * channels.
 */
package app.news.single.model;

import android.util.TypedValue;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.android.xpictsouf.tbctssquare.R;
import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.widget.NewsTabView;

import app.nav.core.support.textscale.TextScaleHelper;

import java.util.List;

import o000Oo0O.oO0OooOO.o0o000oO;

import media.model.Resource;
import app.transition.StringPair;
import app.main.feature.news.ads.AdSdkInit;
import app.util.text.codec.bytes.ArrayStringDecoder;

public final class NewsTabsObserver implements Observer {
    public final NewsMultiFragment owner;

    @Override
    public final void onChanged(Object obj) {
        boolean empty = true;
        NewsMultiFragment fragment = this.owner;
        // Unchecked cast: whatever this observes must carry Resource<List<StringPair>>.
        Resource<List<StringPair>> result = (Resource) obj;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, o0o000oO.oOOOO00O(new byte[]{}, 0));
        Intrinsics.checkNotNullExpressionValue(result, o0o000oO.oOOOO00O(new byte[]{}, 226));
        // The spinner is hidden on every answer, whichever branch follows.
        fragment.getBinding().loading.setVisibility(View.GONE);
        if (result.isEmpty()) {
            List<StringPair> data = result.data;
            boolean noData = data == null || data.isEmpty();
            // An answer with no channels keeps any tabs already shown; the empty state appears
            // only when the adapter holds no tabs either.
            if (noData) {
                List<StringPair> list = fragment.getPagerAdapter().tabs;
                if (list != null && !list.isEmpty()) {
                    empty = false;
                }
                if (empty) {
                    fragment.getBinding().emptyState.view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // The adapter is set on the pager only on the first answer with channels; later
            // answers just replace its tabs.
            if (fragment.getBinding().viewPager.getAdapter() == null) {
                fragment.getBinding().viewPager.setAdapter(fragment.getPagerAdapter());
            }
            NewsMultiFragment.TabPagerAdapter pagerAdapter = fragment.getPagerAdapter();
            pagerAdapter.tabs = data;
            pagerAdapter.notifyDataSetChanged();
            int tabCount = fragment.getBinding().tabLayout.getTabCount();
            if (tabCount > 0) {
                // Walks each tab index from 0 up to tabCount minus 1; with three tabs, i runs 0,
                // 1, 2 and the loop returns once next reaches 3.
                int i = 0;
                while (true) {
                    int next = i + 1;
                    TabLayout.Tab tabAt = fragment.getBinding().tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        List<StringPair> tabs = fragment.getPagerAdapter().tabs;
                        // The channel pair at the same index gives this tab its text.
                        StringPair pair = tabs == null ? null : tabs.get(i);
                        if (pair != null) {
                            tabAt.setText(pair.first);
                            AdSdkInit adInit = AdSdkInit.instance;
                            Context requireContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, ArrayStringDecoder.ByteStrings(new byte[]{}, 48));
                            Intrinsics.checkNotNullParameter(requireContext, ArrayStringDecoder.ByteStrings(new byte[]{}, 192));
                            Intrinsics.checkNotNullParameter(pair, ArrayStringDecoder.ByteStrings(new byte[]{}, 125));
                            NewsTabView newsTabView = new NewsTabView(requireContext);
                            newsTabView.setText(pair.first);
                            // Text size of 18 in unit 1 (sp), scaled by the helper's factor
                            TextScaleHelper textSizeHelper = newsTabView.tabHelper;
                            // Base size and unit are stored on the helper before the size is set,
                            // so a later scale event through applyScale redraws at 18 times the
                            // new scale; with a scale of 1.2 the text shows at 21.6.
                            textSizeHelper.baseTextSize = 18.0f;
                            textSizeHelper.textSizeUnit = 1;
                            textSizeHelper.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeHelper.scale * 18.0f);
                            newsTabView.setTextColor(ContextCompat.getColorStateList(requireContext, R.color.uqx));
                            // The custom view replaces the tab's default content.
                            tabAt.setCustomView(newsTabView);
                            // setCustomView has updated the tab's view
                        }
                    }
                    if (next >= tabCount) {
                        return;
                    }
                    i = next;
                }
            } else {
                return;
            }
        } else {
            // On this branch tabs already shown stay; the empty state appears only if there are
            // none, and a short toast (duration 0) is shown in either case.
            List<StringPair> currentTabs = fragment.getPagerAdapter().tabs;
            if (currentTabs != null && !currentTabs.isEmpty()) {
                empty = false;
            }
            if (empty) {
                fragment.getBinding().emptyState.view.setVisibility(View.VISIBLE);
            }
            Toast.makeText(fragment.requireContext(), ArrayStringDecoder.ByteStrings(new byte[]{}, 7), 0).show();
        }
    }

    public NewsTabsObserver(NewsMultiFragment newsMultiFragment) {
        this.owner = newsMultiFragment;
    }
}
