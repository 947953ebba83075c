/*
 * Wraps layout sjq: a frame found by id g7l and a progress bar. Both are looked up once in the
 * constructor, which both inflate overloads and bind lead to. No variables are bound, so the
 * data-binding hooks return at once.
 */
package app.main.ui.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding over layout sjq: the content-SDK news page: the frame its news go in, and the progress shown until the SDK is ready. */
public class NewsTabBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final ProgressBar loadingView;

    /**
     * The content frame is found under the id g7l; the layout must keep that id for contentView to
     * be set.
     */
    protected NewsTabBinding(@NonNull View root) {
        super(null, root, 0);
        this.contentView = root.findViewById(R.id.g7l);
        this.loadingView = root.findViewById(R.id.loading_view);
    }

    @NonNull
    public static NewsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.sjq, null, false));
    }

    /**
     * The parent supplies layout params only; the root is added to it afterwards, and only when
     * attachToParent is true and parent is non-null.
     */
    @NonNull
    public static NewsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sjq, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsTabBinding bind(@NonNull View view) {
        return new NewsTabBinding(view);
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
