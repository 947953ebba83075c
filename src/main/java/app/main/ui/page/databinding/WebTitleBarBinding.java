/*
 * Wraps layout h_news_web_title_bar and exposes its extra_button text view; NewsBinding binds it
 * over its included title bar. All paths reach the constructor, which finds the view once by id.
 * With no bound variables, the data-binding hooks are empty.
 */
package app.main.ui.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding over layout h_news_web_title_bar: the views its screen looks up. */
public class WebTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final TextView extraButton;

    protected WebTitleBarBinding(@NonNull View root) {
        super(null, root, 0);
        this.extraButton = root.findViewById(R.id.extra_button);
    }

    @NonNull
    public static WebTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.h_news_web_title_bar, null, false));
    }

    /**
     * Inflates without attaching so the parent only shapes layout params; the root is added only
     * when attachToParent is true and a parent is given.
     */
    @NonNull
    public static WebTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h_news_web_title_bar, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebTitleBarBinding bind(@NonNull View view) {
        return new WebTitleBarBinding(view);
    }

    /**
     * This binding has no expressions, so executeBindings has nothing to push and
     * hasPendingBindings stays false.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
