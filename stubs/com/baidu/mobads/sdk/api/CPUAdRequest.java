// Stand-in for Baidu mobads' content (CPU) SDK: the parameters of a content request.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class CPUAdRequest {
    public final int downloadAppConfirmPolicy;
    public final String customUserId;
    public final int listScene;
    public final String keyWords;
    public final Map<String, String> extras;
    public final CpuLpFontSize lpFontSize;

    private CPUAdRequest(Builder b) {
        downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
        customUserId = b.customUserId;
        listScene = b.listScene;
        keyWords = b.keyWords;
        extras = new HashMap<>(b.extras);
        lpFontSize = b.lpFontSize;
    }

    public static class Builder {
        private int downloadAppConfirmPolicy;
        private String customUserId = "";
        private int listScene;
        private String keyWords = "";
        private final Map<String, String> extras = new HashMap<>();
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;

        public Builder setDownloadAppConfirmPolicy(int policy) { downloadAppConfirmPolicy = policy; return this; }
        public Builder setCustomUserId(String id) { customUserId = id; return this; }
        public Builder setListScene(int scene) { listScene = scene; return this; }
        public Builder setKeyWords(String words) { keyWords = words; return this; }
        public Builder addExtra(String key, String value) { extras.put(key, value); return this; }
        public Builder setLpFontSize(CpuLpFontSize size) { lpFontSize = size; return this; }
        public CPUAdRequest build() { return new CPUAdRequest(this); }
    }
}
