/*
 * Gives typed access to the four views of layout xl_, each found by id once when the binding is
 * built, so callers read fields instead of searching the tree. Both inflate methods and bind end
 * in the constructor. The layout declares no variables, so every data binding hook is empty or
 * answers false.
 */
package app.feature.news.ui.databinding;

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

/** Binding of {@code layout/xl_}: native ad row: image, title, subtitle and ad container (LayoutThreeAdapter) */
public class XlBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final FrameLayout container;

    public XlBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.image = root.findViewById(R.id.ad_image);
        this.title = root.findViewById(R.id.title_text);
        this.subtitle = root.findViewById(R.id.subtitle_text);
        this.container = root.findViewById(R.id.container_layout);
        // Tags the root with this binding, so the data binding library can find the binding again
        // from the view.
        setRootTag(root);
    }

    @NonNull
    public static XlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to that parent, while false
        // keeps the root detached until the addView below, which runs only when asked and a parent
        // exists.
        View root = inflater.inflate(R.layout.xl_, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new XlBinding(null, root);
    }

    @NonNull
    public static XlBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater builds no layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XlBinding bind(@NonNull View view) {
        return new XlBinding(null, view);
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
