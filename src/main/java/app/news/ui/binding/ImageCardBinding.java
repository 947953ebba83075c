/*
 * Holds the views of a news row with three images: the label, the title, the group that holds the
 * images, and each of the three images, looked up once by id from the inflated layout. inflate
 * adds the root to the parent by hand when asked, and bind wraps an existing view. The binding has
 * no variables, so its data-binding hooks do nothing.
 */
package app.news.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/kmd}: news row with three images (ImageCardAdapter) */
public class ImageCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView titleView;

    /**
     * The LinearLayout with id image_group that holds the three images.
     */
    @NonNull
    public final LinearLayout CardBinding;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    public ImageCardBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.labelView = root.findViewById(R.id.label_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.CardBinding = root.findViewById(R.id.image_group);
        // The three images are bound in order first, second, third; the ids must exist in the
        // layout, or these fields hold null.
        this.firstImage = root.findViewById(R.id.first_image);
        this.secondImage = root.findViewById(R.id.second_image);
        this.thirdImage = root.findViewById(R.id.third_image);
        // Tags the root view with this binding.
        setRootTag(root);
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and is skipped when
        // parent is null.
        View root = inflater.inflate(R.layout.kmd, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ImageCardBinding(null, root);
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View view) {
        return new ImageCardBinding(null, view);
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
