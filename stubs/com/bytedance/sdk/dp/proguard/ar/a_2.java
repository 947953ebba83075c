// Stand-in for ByteDance's content (DP) SDK: the guide dialog of a draw-video page, a plain dialog.
package com.bytedance.sdk.dp.proguard.ar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class a_2 extends Dialog {
    /** Told when the dialog goes away. */
    public DialogInterface.OnDismissListener o0OoO00o;
    private boolean swipeGuide;
    private boolean hasItem;

    public a_2(Context context) {
        super(context);
        setOnDismissListener(d -> {
            if (o0OoO00o != null) o0OoO00o.onDismiss(d);
        });
    }

    /** Whether the guide shows the swipe hint. */
    public void oo000oO(boolean value) { swipeGuide = value; }

    /** Whether there is an item under the guide. */
    public void o00o0o(boolean value) { hasItem = value; }
}
