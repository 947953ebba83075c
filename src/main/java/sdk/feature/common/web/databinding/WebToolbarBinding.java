/*
 * Gives typed access to the toolbar of the h_newsb_web_toolbar layout, found by id once in the
 * constructor. The layout binds no variables, so executeBindings and invalidateAll do nothing and
 * the other hooks return false. Both inflate overloads and bind end in the same constructor with a
 * null component.
 */
package sdk.feature.common.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/h_newsb_web_toolbar}: the toolbar above a web page */
public class WebToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;


    public WebToolbarBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        // setRootTag records this binding on the root view, so the data binding library can later
        // find it from that view.
        setRootTag(root);
    }

    @NonNull
    public static WebToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to parent below only when attaching is asked for
        // and a parent exists.
        View root = inflater.inflate(R.layout.h_newsb_web_toolbar, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WebToolbarBinding(null, root);
    }

    @NonNull
    public static WebToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebToolbarBinding bind(@NonNull View view) {
        return new WebToolbarBinding(null, view);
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
