/*
 * Wraps layout h_news_web_error and exposes its loading_view as a plain View; NewsBinding binds it
 * over its included error layout. Inflating and binding both end in the constructor. No variables
 * are bound, so the data-binding hooks do nothing.
 */
package app.main.ui.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding over layout h_news_web_error: the views its screen looks up. */
public class WebErrorBinding extends ViewDataBinding {

    /**
     * Typed as View, so callers get only View methods, such as setting visibility, without a cast.
     */
    @NonNull
    public final View loadingView;

    protected WebErrorBinding(@NonNull View root) {
        super(null, root, 0);
        this.loadingView = root.findViewById(R.id.loading_view);
    }

    @NonNull
    public static WebErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.h_news_web_error, null, false));
    }

    /**
     * Passing attachToParent true with a null parent still returns a detached view, since the add
     * step is skipped.
     */
    @NonNull
    public static WebErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.h_news_web_error, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebErrorBinding bind(@NonNull View view) {
        return new WebErrorBinding(view);
    }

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
