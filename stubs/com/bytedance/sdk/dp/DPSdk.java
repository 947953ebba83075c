// Stand-in for ByteDance's content (DP) SDK: fetches nothing; the start succeeds and a news widget is a page with a plain placeholder block.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class DPSdk {

    public interface Factory {
        IDPWidget createNewsOneTab(DPWidgetNewsParams params);
        IDPWidget createNewsTabs(DPWidgetNewsParams params);
    }

    /** Starts the SDK with the named config; the result reaches the config's listener on the main thread. */
    public static void init(Context context, String configName, DPSdkConfig config) {
        if (config != null && config.initListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> config.initListener.onInitComplete(true));
        }
    }

    public static Factory factory() { return FACTORY; }

    private static final Factory FACTORY = new Factory() {
        @Override public IDPWidget createNewsOneTab(DPWidgetNewsParams params) { return new NewsWidget(params); }
        @Override public IDPWidget createNewsTabs(DPWidgetNewsParams params) { return new NewsWidget(params); }
    };

    private static final class NewsWidget implements IDPWidget {
        private final DPWidgetNewsParams params;
        private PlaceholderFragment fragment;

        NewsWidget(DPWidgetNewsParams params) { this.params = params; }

        @Override
        public Fragment getFragment() {
            if (fragment == null) {
                fragment = new PlaceholderFragment();
                fragment.params = params;
            }
            return fragment;
        }
    }

    /** The news page: one plain block; the list counts as refreshed once it shows. */
    public static class PlaceholderFragment extends Fragment {
        DPWidgetNewsParams params;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = new View(inflater.getContext());
            view.setBackgroundColor(Color.rgb(0xE8, 0xD5, 0x8E));
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (params != null && params.listener != null) params.listener.onDPRefreshFinish();
        }
    }
}
