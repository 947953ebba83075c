package app.news.feed.ui;

import OOOO0O0.o0o000oO.oo000oO.o00OO0O;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.xpictsouf.tbctssquare.R;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import o000Oo0O.o0ooO00o.o000oOoo;
import o000Oo0O.oO0OooOO.o0o000oO;
import o000Oo0O.oo0o0ooo.o0000O00.o0oo0O_2;

import app.activity.tracker.storage.FragmentNavigator;
import app.main.ui.page.databinding.NewsTabBinding;
import ad.sdk.init.DpSdkLauncher;
import app.strings.codec.bytes.decode.ByteStrings;

public final class NewsTabObserver implements o000oOoo {
    public final NewsFragment fragment;

    public NewsTabObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFragment newsFragment = this.fragment;
        Boolean it = (Boolean) obj;
        NewsFragment.Companion companion = NewsFragment.Companion;
        o00OO0O.oOO0oOO0(newsFragment, o0o000oO.oOOOO00O(new byte[0], 150));
        o00OO0O.o00o000O(it, ByteStrings.decrypt(new byte[0], 202));
        if (it.booleanValue()) {
            ((NewsTabBinding) newsFragment.getBinding()).loadingView.setVisibility(8);
            NewsViewModel newsViewModel = (NewsViewModel) newsFragment.getViewModel();
            int i = newsFragment.position;
            Objects.requireNonNull(newsViewModel);
            IDPWidget createNewsOneTab;
            if (i == 1) {
                createNewsOneTab = DPSdk.factory().createNewsOneTab(newsViewModel.buildParams());
                o00OO0O.o00o000O(createNewsOneTab, ByteStrings.decrypt(new byte[0], 181));
            } else {
                createNewsOneTab = DPSdk.factory().createNewsTabs(newsViewModel.buildParams());
                o00OO0O.o00o000O(createNewsOneTab, o0o000oO.oOOOO00O(new byte[0], 184));
            }
            Fragment fragment = createNewsOneTab.getFragment();
            o00OO0O.o00o000O(fragment, ByteStrings.decrypt(new byte[0], 60));
            FragmentNavigator instance = FragmentNavigator.INSTANCE;
            o0oo0O_2 childFragmentManager = newsFragment.getChildFragmentManager();
            o00OO0O.o00o000O(childFragmentManager, o0o000oO.oOOOO00O(new byte[0], 45));
            FragmentNavigator.addFragment$default(instance, childFragmentManager, fragment, R.id.g7l, null, 8);
        } else {
            DpSdkLauncher dpSdkLauncher = DpSdkLauncher.NONE;
            Context requireContext = newsFragment.requireContext();
            o00OO0O.o00o000O(requireContext, ByteStrings.decrypt(new byte[0], 2));
            DpSdkLauncher.initSdk(requireContext, ((NewsViewModel) newsFragment.getViewModel()).newsId);
        }
    }
}
