// Stand-in for ByteDance's content (DP) SDK: the SDK's start options.
package com.bytedance.sdk.dp;

public class DPSdkConfig {

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public final boolean debug;
    public final boolean needInitAppLog;
    public final InitListener initListener;

    private DPSdkConfig(Builder b) {
        debug = b.debug;
        needInitAppLog = b.needInitAppLog;
        initListener = b.initListener;
    }

    public static class Builder {
        private boolean debug;
        private boolean needInitAppLog;
        private InitListener initListener;

        public Builder debug(boolean value) { debug = value; return this; }
        public Builder needInitAppLog(boolean value) { needInitAppLog = value; return this; }
        public Builder initListener(InitListener listener) { initListener = listener; return this; }
        public DPSdkConfig build() { return new DPSdkConfig(this); }
    }
}
