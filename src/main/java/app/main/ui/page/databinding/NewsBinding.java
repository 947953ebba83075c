/*
 * Wraps layout ssj, a web page screen: the WebView with its title and progress bar, an ad frame,
 * back and close buttons, and two included layouts bound as WebErrorBinding and
 * WebTitleBarBinding. All lookups happen once in the constructor, which is reached through either
 * inflate overload or through bind. Nothing is bound by expression, so the data-binding hooks do
 * nothing.
 */
package app.main.ui.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding over layout ssj: the views its screen looks up. */
public class NewsBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final WebErrorBinding errorLayout;
    @NonNull
    public final WebTitleBarBinding titleBar;

    /**
     * Views are searched across the whole tree under root, inside the included layouts too, so the
     * ids must stay unique for each field to get the intended view.
     */
    protected NewsBinding(@NonNull View root) {
        super(null, root, 0);
        this.webView = root.findViewById(R.id.web_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.adContainer = root.findViewById(R.id.ad_container);
        this.backButton = root.findViewById(R.id.back_button);
        this.closeButton = root.findViewById(R.id.close_button);
        // The nested bindings wrap the include roots found by error_layout and title_bar, giving
        // callers errorLayout.loadingView and titleBar.extraButton.
        this.errorLayout = WebErrorBinding.bind(root.findViewById(R.id.error_layout));
        this.titleBar = WebTitleBarBinding.bind(root.findViewById(R.id.title_bar));
    }

    @NonNull
    public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.ssj, null, false));
    }

    /**
     * attachToRoot is false in the inflate call, so the view is added by hand, and only when a
     * parent exists.
     */
    @NonNull
    public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ssj, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsBinding bind(@NonNull View view) {
        return new NewsBinding(view);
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
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
