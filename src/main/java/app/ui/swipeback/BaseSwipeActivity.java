package app.ui.swipeback;

/**
 * Swipe-back activity that closes without a transition animation.
 */
public abstract class BaseSwipeActivity extends SwipeBackActivity {
    @Override
    public void configureWindow() {
    }

    @Override
    public void configureSwipeBack() {
    }

    @Override
    public void applyTransitionAnimation(){
        overridePendingTransition(0, 0);
    }
}
