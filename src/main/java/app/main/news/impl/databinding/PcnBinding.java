/*
 * Wraps layout pcn: a swipe-refresh layout around a recycler view, a back view, a keyword view and
 * an included empty layout bound as its own HotEmptyBinding. Inflating and binding both end in the
 * constructor, which looks every view up once. The class binds no variables, so its data-binding
 * hooks are no-ops.
 */
package app.main.news.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.xpictsouf.tbctssquare.R;

/** Binding over layout pcn: the views its screen looks up. */
public class PcnBinding extends ViewDataBinding {

    @NonNull
    public final XSwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView backView;
    @NonNull
    public final TextView keywordView;
    @NonNull
    public final HotEmptyBinding emptyLayout;

    protected PcnBinding(@NonNull View root) {
        super(null, root, 0);
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.backView = root.findViewById(R.id.back_view);
        this.keywordView = root.findViewById(R.id.keyword_view);
        // The included layout is wrapped by HotEmptyBinding.bind on the view with id empty_layout,
        // so its text is reached as emptyLayout.emptyView; the include must keep that id.
        this.emptyLayout = HotEmptyBinding.bind(root.findViewById(R.id.empty_layout));
    }

    @NonNull
    public static PcnBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.pcn, null, false));
    }

    /**
     * Example: inflate(inflater, list, true) inflates against list and then adds the root to it,
     * while inflate(inflater, null, true) returns a detached root.
     */
    @NonNull
    public static PcnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pcn, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PcnBinding bind(@NonNull View view) {
        return new PcnBinding(view);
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
