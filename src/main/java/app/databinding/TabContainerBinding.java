/*
 * Wraps the inflated tab_container layout and finds its content frame, loading bar, empty view,
 * message text and lazy view by id once in the constructor. Both inflate overloads end in bind, so
 * every path builds the binding the same way. The overload that takes a parent adds the root
 * itself only when asked to and a parent is given. The constructor passes no binding component and
 * the layout has no variables, so the data-binding hooks do nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/**
 * Binding over layout tab_container: a main-screen tab's page, the frame its content fragment
 * goes in, the progress shown while it loads, the empty view with its message, and the view
 * shown while the tab waits to be loaded.
 */
public class TabContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentContainer;
    /** The content frame, as the video page names it. */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final View emptyView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final View lazyView;

    /**
     * Because the constructor is protected, code outside the package and its subclasses reaches
     * the binding only through bind or inflate.
     */
    protected TabContainerBinding(@NonNull View root) {
        super(null, root, 0);
        this.contentContainer = root.findViewById(R.id.content_container);
        // Refers to the same object as contentContainer rather than doing a second lookup, so
        // either name reaches the one frame.
        this.container = this.contentContainer;
        this.loadingView = root.findViewById(R.id.loading_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.messageView = root.findViewById(R.id.message_view);
        this.lazyView = root.findViewById(R.id.lazy_view);
    }

    @NonNull
    public static TabContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from the layout file, since there is
        // no container to create them.
        return bind(inflater.inflate(R.layout.tab_container, null, false));
    }

    @NonNull
    public static TabContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_container, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabContainerBinding bind(@NonNull View view) {
        return new TabContainerBinding(view);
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
