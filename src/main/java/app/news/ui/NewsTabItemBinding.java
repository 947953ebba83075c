/*
 * Holds the image, title, subtitle and container of a native ad row, looked up once by id from the
 * inflated layout. The field names differ from the layout ids: ivImage is ad_image, tvTitle is
 * title_text, tvSubtitle is subtitle_text and flContainer is container_layout. inflate adds the
 * root to the parent by hand when asked, and bind wraps an existing view. The binding has no
 * variables, so its data-binding hooks do nothing.
 */
package app.news.ui;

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

/** Binding of {@code layout/zie}: native ad row of the news tab: image, title, subtitle and ad container (NewsTabAdapter) */
public class NewsTabItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final FrameLayout flContainer;

    public NewsTabItemBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each id must exist in the layout, or its field holds null.
        this.ivImage = root.findViewById(R.id.ad_image);
        this.tvTitle = root.findViewById(R.id.title_text);
        this.tvSubtitle = root.findViewById(R.id.subtitle_text);
        this.flContainer = root.findViewById(R.id.container_layout);
        // Tags the root view with this binding.
        setRootTag(root);
    }

    @NonNull
    public static NewsTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and is skipped when
        // parent is null.
        View root = inflater.inflate(R.layout.zie, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new NewsTabItemBinding(null, root);
    }

    @NonNull
    public static NewsTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsTabItemBinding bind(@NonNull View view) {
        return new NewsTabItemBinding(null, view);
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
