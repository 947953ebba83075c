/*
 * Binding for the seek-bar card layout, which holds three option labels, the seek bar and a
 * button. The constructor resolves each view by id once and records itself on the root, and
 * callers get instances from the inflate overloads or bind. With no layout variables, setVariable
 * accepts none and the rebinding hooks are no-ops, so views are set directly through the fields.
 */
package app.seekbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of {@code layout/h_scenes_seekbar_card}: seek bar card with three options */
public class HScenesSeekbarCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView option0;

    @NonNull
    public final TextView option1;

    @NonNull
    public final TextView option2;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final Button button;

    public HScenesSeekbarCardBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // Zero local fields is passed here, which is why onFieldChange never has a field to
        // report.
        super(bindingComponent, root, 0);
        this.option0 = root.findViewById(R.id.option0);
        this.option1 = root.findViewById(R.id.option1);
        this.option2 = root.findViewById(R.id.option2);
        this.seekBar = root.findViewById(R.id.seekBar);
        this.button = root.findViewById(R.id.button);
        setRootTag(root);
    }

    @NonNull
    public static HScenesSeekbarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView adds the root exactly once, and
        // only when the caller asks for it and a parent is given.
        View root = inflater.inflate(R.layout.h_scenes_seekbar_card, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new HScenesSeekbarCardBinding(null, root);
    }

    @NonNull
    public static HScenesSeekbarCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HScenesSeekbarCardBinding bind(@NonNull View view) {
        // bind builds a binding over an existing view without inflating anything.
        return new HScenesSeekbarCardBinding(null, view);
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
