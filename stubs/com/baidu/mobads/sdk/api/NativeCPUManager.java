// Stand-in for Baidu mobads' content (CPU) SDK: fetches nothing; a load gives as many plain placeholder items as asked, with no text or pictures.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {

    public interface DataPostBackListener {
    }

    public interface CPUAdListener {
        void onAdError(String errorMsg, int errorCode);
        void onAdLoaded(List<IBasicCPUData> ads);
        void onDisLikeAdClick(int code, String reason);
        void onExitLp();
        void onLpCustomEventCallBack(HashMap<String, Object> map, DataPostBackListener listener);
        void onVideoDownloadFailed();
        void onVideoDownloadSuccess();
    }

    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {}

    public void setRequestTimeoutMillis(int millis) {}

    /** Gives [count] placeholder items of the channel, on the main thread. */
    public void loadAd(int count, int channelId, boolean isNewRequest) {
        final List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 0; i < count; i++) items.add(new PlaceholderData(i));
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(items));
    }

    private static final class PlaceholderData implements IBasicCPUData {
        private final int index;

        PlaceholderData(int index) { this.index = index; }

        @Override public String getTitle() { return ""; }
        @Override public String getDesc() { return ""; }
        @Override public String getAuthor() { return ""; }
        @Override public String getUpdateTime() { return ""; }
        @Override public String getContentClickUrl() { return ""; }
        @Override public boolean isNeedDownloadApp() { return false; }
        @Override public String getBaiduLogoUrl() { return ""; }
        @Override public String getBrandName() { return ""; }
        @Override public String getHotId() { return String.valueOf(index); }
        @Override public String getHotWord() { return ""; }
        @Override public String getImage() { return null; }
        @Override public int getScore() { return 0; }
        @Override public String getType() { return "news"; }
        @Override public String getThumbUrl() { return ""; }
        @Override public List<String> getImageUrls() { return Collections.emptyList(); }
        @Override public List<String> getSmallImageUrls() { return Collections.emptyList(); }

        /** The item counts as shown once registered; a tap on a click view counts as a click. */
        @Override
        public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback) {
            if (clickViews != null) {
                for (View v : clickViews) {
                    if (v != null) v.setOnClickListener(x -> { if (callback != null) callback.onNotifyPerformance("click"); });
                }
            }
            if (callback != null) callback.onNotifyPerformance("impression");
        }
    }
}
