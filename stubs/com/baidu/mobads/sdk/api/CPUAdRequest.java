// Stand-in for Baidu mobads' content (CPU) SDK: a content request; it takes the parameters and keeps none, as nothing is fetched.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {

    private CPUAdRequest() {}

    public static class Builder {
        public Builder setDownloadAppConfirmPolicy(int policy) { return this; }
        public Builder setCustomUserId(String id) { return this; }
        public Builder setListScene(int scene) { return this; }
        public Builder setKeyWords(String words) { return this; }
        public Builder addExtra(String key, String value) { return this; }
        public Builder setLpFontSize(CpuLpFontSize size) { return this; }
        public CPUAdRequest build() { return new CPUAdRequest(); }
    }
}
