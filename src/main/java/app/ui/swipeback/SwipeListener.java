/*
 * Watches swipe-back progress for one activity and closes it without animation when the swipe
 * completes.
 */
package app.ui.swipeback;

import com.tz.scenes.impl.ui.swipeback.SwipeBackLayout;

/**
 * Finishes the activity once it has been swiped fully away.
 */
public class SwipeListener implements SwipeBackLayout.OnSwipeListener {
    public final SwipeBackActivity activity;

    public SwipeListener(SwipeBackActivity swipeBackActivity) {
        this.activity = swipeBackActivity;
    }

    @Override
    public void onScrollChanged(float fraction1, float fraction2) {
        // Either fraction reaching 1 counts as complete, for example (0.4, 1.0) finishes the
        // activity.
        if (fraction1 >= 1 || fraction2 >= 1) {
            activity.finish();
            // Passing zero for both animations suppresses the default close transition.
            activity.overridePendingTransition(0, 0);
        }
    }
}
