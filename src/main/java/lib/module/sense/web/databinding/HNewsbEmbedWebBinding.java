/*
 * Gives typed access to the toolbar and the container frame of the h_newsb_embed_web layout, each
 * looked up by id once in the constructor. The layout declares no variables or observed fields, so
 * executeBindings and invalidateAll do nothing and the other hooks return false. Both inflate
 * overloads and bind end in the same constructor with a null component.
 */
package lib.module.sense.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/h_newsb_embed_web}: a toolbar over the frame that holds the web page */
public class HNewsbEmbedWebBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout container;


    public HNewsbEmbedWebBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields the base class tracks for this binding, and
        // there are none.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.container = root.findViewById(R.id.container);
        setRootTag(root);
    }

    @NonNull
    public static HNewsbEmbedWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand only when a parent exists, so with a
        // null parent attachToParent is ignored.
        View root = inflater.inflate(R.layout.h_newsb_embed_web, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new HNewsbEmbedWebBinding(null, root);
    }

    @NonNull
    public static HNewsbEmbedWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HNewsbEmbedWebBinding bind(@NonNull View view) {
        return new HNewsbEmbedWebBinding(null, view);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
