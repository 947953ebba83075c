/*
 * Click handler that closes the WebPageActivity it was created with by calling finish, which ends
 * the page when the view is tapped.
 */
package app.news.web;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.text.bytes.ByteStrings;
import app.web.viewer.WebPageActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final WebPageActivity activity;

    public CloseClickListener(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        WebPageActivity.Launcher launcher = WebPageActivity.companion;
        // Throws if the activity reference is null, so finish is never called on a null reference.
        Intrinsics.checkNotNullParameter(activity, ByteStrings.decrypt(new byte[0], 159));
        activity.finish();
    }
}
