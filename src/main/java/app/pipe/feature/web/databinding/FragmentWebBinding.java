/*
 * Exposes the page's WebView and its retry view, both found by id when the binding is made, plus a
 * slot for the controller that drives them. The inflate overloads and bind all end in the
 * constructor. Only setVm and getVm touch the controller, and nothing here copies it into the
 * views.
 */
package app.pipe.feature.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.web.bridge.WebViewController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/h_newsb_fragment_web}: the web page and its retry button */
public class FragmentWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    @NonNull
    public final View actionView;

    /**
     * Set only through setVm; setVariable below accepts no id, so the generic variable path cannot
     * fill it.
     */
    @Nullable
    protected WebViewController mVm;


    public FragmentWebBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.webView = root.findViewById(R.id.web_view);
        this.actionView = root.findViewById(R.id.action_view);
        setRootTag(root);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching the view; with a null parent the
        // inflater drops the layout root's own layout attributes.
        View root = inflater.inflate(R.layout.h_newsb_fragment_web, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentWebBinding(null, root);
    }

    @NonNull
    public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebBinding bind(@NonNull View view) {
        return new FragmentWebBinding(null, view);
    }

    public void setVm(@Nullable WebViewController vm) {
        this.mVm = vm;
    }

    @Nullable
    public WebViewController getVm() {
        return mVm;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since no variable or field is bound.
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
