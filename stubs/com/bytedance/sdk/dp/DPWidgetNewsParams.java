// Stand-in for ByteDance's content (DP) SDK: the options of a news widget.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public IDPNewsListener listener;

    public static DPWidgetNewsParams obtain() { return new DPWidgetNewsParams(); }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) { return this; }

    public DPWidgetNewsParams listener(IDPNewsListener listener) { this.listener = listener; return this; }
}
