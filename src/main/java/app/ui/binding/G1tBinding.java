/*
 * Holds the five views of an ad layout with a title, subtitle, icon and a frame for media. inflate
 * looks up every view once by its ad_ id. The caller fills the views, since no variables are bound
 * and each data-binding hook is empty.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.g1t: an ad with its title, subtitle, icon and media. */
public class G1tBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView iconView;

    /**
     * Zero tracked fields means nothing observable can mark this binding dirty, so
     * hasPendingBindings returning false always holds.
     */
    public G1tBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.contentView = root.findViewById(R.id.ad_contentView);
        this.titleView = root.findViewById(R.id.ad_titleView);
        this.subtitleView = root.findViewById(R.id.ad_subtitleView);
        this.container = root.findViewById(R.id.ad_container);
        this.iconView = root.findViewById(R.id.ad_iconView);
    }

    @NonNull
    public static G1tBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the parent gives only layout parameters. The view is attached by
        // hand when asked and when the parent is non-null.
        View view = inflater.inflate(R.layout.g1t, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // Calls the constructor directly; this class has no bind(View) form for a view that is
        // already inflated.
        return new G1tBinding(null, view);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
