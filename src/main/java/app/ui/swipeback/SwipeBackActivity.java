package app.ui.swipeback;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tz.scenes.impl.ui.swipeback.SwipeBackLayout;

/**
 * An activity the user closes by dragging its page away from the left edge. Subclasses set up the
 * window before the content, the swipe-back layout after it, and the transition of finishing.
 */
public abstract class SwipeBackActivity extends AppCompatActivity {

    protected SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        configureWindow();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        ViewGroup content = decor.findViewById(android.R.id.content);
        swipeBackLayout = new SwipeBackLayout(this);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeView(child);
            swipeBackLayout.addView(child);
        }
        content.addView(swipeBackLayout);
        swipeBackLayout.setOnSwipeListener(new SwipeListener(this));
        configureSwipeBack();
    }

    public abstract void configureWindow();

    public abstract void configureSwipeBack();

    public abstract void applyTransitionAnimation();

    @Override
    public void finish() {
        super.finish();
        applyTransitionAnimation();
    }
}
