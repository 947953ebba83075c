/*
 * Keyboard action handler that reacts only to the search action and runs the same
 * submit-then-finish step as the click listener.
 */
package app.hotnews;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final HotInputActivity activity;

    public EditorDoneListener(HotInputActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean consumed = false;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (i == 3) {
            if (this.activity.submitSearch()) {
                this.activity.finish();
            }
            // The event counts as consumed even when submitSearch fails, so the keyboard's default
            // handling never runs for the search action; every other action returns false and
            // falls through.
            consumed = true;
        }
        return consumed;
    }
}
