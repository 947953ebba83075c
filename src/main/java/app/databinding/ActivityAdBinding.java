/*
 * Holds the al3 layout's ad frame, loading bar and title text, each looked up by id once in the
 * constructor. inflate inflates without attaching, adds the root to the parent only when asked and
 * a parent is given, then goes through bind. No variables are declared, so the binding hooks have
 * nothing to do.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.al3: the full-screen page an ad shows in, with its title and loading view. */
public class ActivityAdBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutAdContainer;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView layoutTitle;

    /**
     * Zero observed fields are passed up. Each field holds whatever findViewById gives for its id
     * under root.
     */
    public ActivityAdBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.layoutAdContainer = root.findViewById(R.id.layoutAdContainer);
        this.loadingView = root.findViewById(R.id.loadingView);
        this.layoutTitle = root.findViewById(R.id.layoutTitle);
    }

    @NonNull
    public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so the inflater returns the inflated view; attaching is done below.
        View view = inflater.inflate(R.layout.al3, parent, false);
        // Without a parent, the view stays unattached even when attach is asked for.
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAdBinding bind(@NonNull View view) {
        // The view should be an al3 root, or hold its ids.
        return new ActivityAdBinding(null, view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is bound, so there is never pending work.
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
