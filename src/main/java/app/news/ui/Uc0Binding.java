/*
 * Holds the label, cover image and title of a news row with one cover image, looked up once by id
 * from the inflated layout. inflate adds the root to the parent by hand when asked, and bind wraps
 * an existing view. The binding has no variables, so its data-binding hooks do nothing.
 */
package app.news.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/uc0}: news row with one cover image (ArticleAdapter) */
public class Uc0Binding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;

    /**
     * Unlike the text-only row, which uses the same id for a TextView, icon_view here is an
     * ImageView.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    public Uc0Binding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The ids must exist in the layout, or these fields hold null.
        this.labelView = root.findViewById(R.id.label_view);
        this.iconView = root.findViewById(R.id.icon_view);
        this.titleView = root.findViewById(R.id.title_view);
        // Tags the root view with this binding.
        setRootTag(root);
    }

    @NonNull
    public static Uc0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and is skipped when
        // parent is null.
        View root = inflater.inflate(R.layout.uc0, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new Uc0Binding(null, root);
    }

    @NonNull
    public static Uc0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Uc0Binding bind(@NonNull View view) {
        return new Uc0Binding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables exist, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
