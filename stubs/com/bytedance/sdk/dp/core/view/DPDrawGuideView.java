// Stand-in for ByteDance's content (DP) SDK: the swipe guide over a draw-video page, a plain translucent layer that goes away on a tap.
package com.bytedance.sdk.dp.core.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DPDrawGuideView extends FrameLayout {
    private View.OnClickListener listener;

    public DPDrawGuideView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        setOnClickListener(v -> {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) parent.removeView(this);
            if (listener != null) listener.onClick(v);
        });
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /** Shows the guide over [parent] when [show] is true. */
    public void o00o0o(boolean show, ViewGroup parent) {
        if (!show || parent == null) return;
        if (getParent() == null) parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
