/*
 * Hand-written binding for the scratch card screen layout. Its constructor finds the toolbar and
 * the fly layer by id and wraps the included card layout in its own binding. inflate builds the
 * view and binds it. There are no variables or observed fields, so the ViewDataBinding overrides
 * do nothing and report nothing pending.
 */
package com.scratch.app.mirorio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;
import common.ui.modules.scratchers.databinding.ScratchersContentBinding;

/** Binding of R.layout.rb7: the scratch card screen, its toolbar, the card and the layer the coins fly in. */
public class MirorioFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CommonHeaderToolbar toolbar;

    @NonNull
    public final ScratchersContentBinding content;

    @NonNull
    public final FrameLayout flyLayout;

    public MirorioFragmentBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        // The included layout with id content gets its own binding, which gives access to the
        // card's views through this field.
        this.content = ScratchersContentBinding.bind(root.findViewById(R.id.content));
        this.flyLayout = root.findViewById(R.id.flyLayout);
    }

    @NonNull
    public static MirorioFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the parent supplies layout params, then added by hand
        // only when asked and a parent is given.
        View view = inflater.inflate(R.layout.rb7, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MirorioFragmentBinding bind(@NonNull View view) {
        // Each call makes a new binding and repeats the lookups.
        return new MirorioFragmentBinding(null, view);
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
        // No variables exist, so every variable id is reported as not taken.
        return false;
    }
}
