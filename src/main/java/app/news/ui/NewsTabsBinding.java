/*
 * Holds the views of the news tabs page, looked up once by id when the binding is built. Two
 * fields are aliases: loading is the same ProgressBar as loadingView, and emptyState is the same
 * ErrorLayout as errorLayout, so either name of a pair shows or hides the same view. Both inflate
 * variants end in bind, which wraps the root without a binding component. The binding has no
 * variables, so its data-binding hooks do nothing.
 */
package app.news.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.android.xpictsouf.tbctssquare.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding over layout n2q: the channel tabs over their pager, the progress shown while the
 * channels load, and the error view that reloads them. The page names the progress and the
 * error view under two names each.
 */
public class NewsTabsBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final ErrorLayout errorLayout;
    @NonNull
    public final ErrorLayout emptyState;

    /** The included error view. */
    public static class ErrorLayout {
        @NonNull
        public final TextView errorView;
        @NonNull
        public final TextView view;

        /**
         * errorView and view are one TextView under two names; setting one's visibility changes
         * both.
         */
        ErrorLayout(@NonNull TextView view) {
            this.errorView = view;
            this.view = view;
        }
    }

    protected NewsTabsBinding(@NonNull View root) {
        super(null, root, 0);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.loadingView = root.findViewById(R.id.loading_view);
        // An alias, not a second view: both fields hold the ProgressBar with id loading_view.
        this.loading = this.loadingView;
        this.errorLayout = new ErrorLayout(root.findViewById(R.id.error_view));
        // The same ErrorLayout object, so emptyState.view is errorLayout.errorView.
        this.emptyState = this.errorLayout;
    }

    @NonNull
    public static NewsTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and is left
        // unattached.
        return bind(inflater.inflate(R.layout.n2q, null, false));
    }

    @NonNull
    public static NewsTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and is skipped when
        // parent is null.
        View root = inflater.inflate(R.layout.n2q, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsTabsBinding bind(@NonNull View view) {
        return new NewsTabsBinding(view);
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
        // No variables exist, so every variable id is refused.
        return false;
    }
}
