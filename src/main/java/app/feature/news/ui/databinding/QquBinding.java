/*
 * Wraps the inflated qqu layout and holds an image, a title text and a frame container, each found
 * by id once in the constructor. Each inflate overload inflates without attaching, then adds the
 * root to the parent itself only when asked to and a parent is given. The bind method wraps a view
 * that is already inflated. The layout has no binding variables, so the data-binding hooks are
 * empty.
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

/** Binding of {@code layout/qqu}: native ad row: image, title and ad container (LayoutOneAdapter) */
public class QquBinding extends ViewDataBinding {
    @NonNull
    public final ImageView CardBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FrameLayout containerLayout;

    public QquBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The field CardBinding holds the view with id ad_image, so search for that id when
        // tracing this field in the layout.
        this.CardBinding = root.findViewById(R.id.ad_image);
        this.titleText = root.findViewById(R.id.title_text);
        this.containerLayout = root.findViewById(R.id.container_layout);
        setRootTag(root);
    }

    @NonNull
    public static QquBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the layout's root is returned and the parent only shapes
        // its layout params.
        View root = inflater.inflate(R.layout.qqu, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new QquBinding(null, root);
    }

    @NonNull
    public static QquBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QquBinding bind(@NonNull View view) {
        return new QquBinding(null, view);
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
