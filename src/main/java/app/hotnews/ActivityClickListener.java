/*
 * Click handler for the hot-input screen that submits the search and closes the activity, but only
 * when submitSearch reports success.
 */
package app.hotnews;

import android.view.View;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final HotInputActivity activity;

    public ActivityClickListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A false result from submitSearch leaves the activity open.
        if (this.activity.submitSearch()) {
            this.activity.finish();
        }
    }
}
