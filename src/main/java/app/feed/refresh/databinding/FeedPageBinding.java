/*
 * Gives typed access to the feed page's refresh layout, list and empty layout, found once by id
 * when the binding is built. The empty layout is an included layout, so it is wrapped in its own
 * HotEmptyBinding. inflate makes the view and passes it to bind. With no variables, the binding
 * hooks do nothing.
 */
package app.feed.refresh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.main.news.impl.databinding.HotEmptyBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding over layout feed_page: the feed list in its refresh layout, and the empty view. */
public class FeedPageBinding extends ViewDataBinding {

    @NonNull
    public final XSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final HotEmptyBinding emptyLayout;

    /**
     * Protected, so other code gets a binding through inflate or bind.
     */
    protected FeedPageBinding(@NonNull View root) {
        super(null, root, 0);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        // Binding the included root gives the empty view typed access through emptyLayout.
        this.emptyLayout = HotEmptyBinding.bind(root.findViewById(R.id.empty_layout));
    }

    @NonNull
    public static FeedPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but attached only when asked and parent is
        // not null.
        View root = inflater.inflate(R.layout.feed_page, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedPageBinding bind(@NonNull View view) {
        return new FeedPageBinding(view);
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
