// Stand-in for ByteDance's content (DP) SDK: the SDK's start options.
package com.bytedance.sdk.dp;

public class DPSdkConfig {

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public final InitListener initListener;

    private DPSdkConfig(Builder b) {
        initListener = b.initListener;
    }

    public static class Builder {
        private InitListener initListener;

        public Builder debug(boolean value) { return this; }
        public Builder needInitAppLog(boolean value) { return this; }
        public Builder initListener(InitListener listener) { initListener = listener; return this; }
        public DPSdkConfig build() { return new DPSdkConfig(this); }
    }
}
