package app.news.web;

import android.app.Activity;
import android.view.View;

import OOOO0O0.o0o000oO.oo000oO.o00OO0O;

import app.strings.codec.bytes.decode.ByteStrings;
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
        o00OO0O.oOO0oOO0(activity, ByteStrings.decrypt(new byte[0], 159));
        activity.finish();
    }
}
