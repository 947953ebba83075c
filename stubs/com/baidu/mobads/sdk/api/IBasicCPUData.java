// Stand-in for Baidu mobads' content (CPU) SDK: one item of a content feed.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {

    /** What the SDK reports about an item once its views are registered. */
    interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();
        void onAdStatusChanged(String message, int status);
        void onNotifyPerformance(String performance);
        void onPermissionClose();
        void onPermissionShow();
        void onPrivacyClick();
        void onPrivacyLpClose();
    }

    String getTitle();
    String getDesc();
    String getAuthor();
    String getUpdateTime();
    String getContentClickUrl();
    boolean isNeedDownloadApp();
    String getBaiduLogoUrl();
    String getBrandName();
    String getHotId();
    String getHotWord();
    String getImage();
    int getScore();
    String getType();
    String getThumbUrl();
    List<String> getImageUrls();
    List<String> getSmallImageUrls();

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);
}
