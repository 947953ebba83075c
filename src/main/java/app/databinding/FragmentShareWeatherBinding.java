/*
 * Holds the share layout's views plus two variables: the host fragment and the share text. setText
 * stores the text and writes it to the text view at once, and executeBindings writes the stored
 * text again, so the view shows mText whenever bindings run. The host fragment is only stored and
 * returned by its getter. setVariable accepts no id, so both variables change only through their
 * own setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.feed.ui.ShareHostFragment;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.fragment_share_weather: the share card (its text and QR code) and the three share buttons. */
public class FragmentShareWeatherBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clShareLayout;

    @NonNull
    public final TextView tvShareText;

    @NonNull
    public final ImageView ivShareQrcode;

    @NonNull
    public final Button btnShareWx;

    @NonNull
    public final Button btnShareCircle;

    @NonNull
    public final Button btnShareQq;

    /**
     * Set only through setActivity and read only through getActivity; null until set.
     */
    @Nullable
    protected ShareHostFragment mActivity;

    /**
     * Null until setText is called; executeBindings then writes that null to the view.
     */
    @Nullable
    protected String mText;

    public FragmentShareWeatherBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Unlike the other bindings in this document, the root is tagged before the views are
        // looked up.
        setRootTag(root);
        this.clShareLayout = root.findViewById(R.id.clShareLayout);
        this.tvShareText = root.findViewById(R.id.tvShareText);
        this.ivShareQrcode = root.findViewById(R.id.ivShareQrcode);
        this.btnShareWx = root.findViewById(R.id.btnShareWx);
        this.btnShareCircle = root.findViewById(R.id.btnShareCircle);
        this.btnShareQq = root.findViewById(R.id.btnShareQq);
    }

    @NonNull
    public static FragmentShareWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root; it is added to
        // parent below only when asked for and a parent exists.
        View view = inflater.inflate(R.layout.fragment_share_weather, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentShareWeatherBinding bind(@NonNull View view) {
        return new FragmentShareWeatherBinding(null, view);
    }

    public void setActivity(@Nullable ShareHostFragment activity) {
        this.mActivity = activity;
    }

    @Nullable
    public ShareHostFragment getActivity() {
        return mActivity;
    }

    /**
     * A null text leaves the view showing an empty string, as TextView treats null that way.
     */
    public void setText(@Nullable String text) {
        this.mText = text;
        tvShareText.setText(text);
    }

    @Nullable
    public String getText() {
        return mText;
    }

    @Override
    protected void executeBindings() {
        // Writes the stored text again, so a later bindings pass shows the same value setText did.
        tvShareText.setText(mText);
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

    /**
     * Returns false for every id, so no variable can be set by id here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
