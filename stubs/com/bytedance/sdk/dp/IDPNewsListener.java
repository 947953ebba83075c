// Stand-in for ByteDance's content (DP) SDK: what a news widget reports to the app.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {
    public void onDPNewsDetailEnter(Map<String, Object> map) {}
    public void onDPNewsDetailExit(Map<String, Object> map) {}
    public void onDPNewsItemClick(Map<String, Object> map) {}
    public void onDPRefreshFinish() {}
    public void onDPVideoPlay(Map<String, Object> map) {}
}
