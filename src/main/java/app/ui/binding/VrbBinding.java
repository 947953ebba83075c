/*
 * Holds the three views of an ad layout with an icon and a frame for media, looked up once by id
 * when inflated. Nothing is bound from variables; the caller fills the views and every
 * data-binding hook is empty.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.vrb: an ad with its icon and media. */
public class VrbBinding extends ViewDataBinding {

    @NonNull
    public final View contentView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView iconView;

    /**
     * Zero tracked fields are passed, so no observable change can make this binding pending.
     */
    public VrbBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.contentView = root.findViewById(R.id.ad_contentView);
        this.container = root.findViewById(R.id.ad_container);
        this.iconView = root.findViewById(R.id.ad_iconView);
    }

    @NonNull
    public static VrbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Attaching happens by hand and is skipped
        // when the parent is null.
        View view = inflater.inflate(R.layout.vrb, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        // No bind(View) form exists here; inflate is the entry point.
        return new VrbBinding(null, view);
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
