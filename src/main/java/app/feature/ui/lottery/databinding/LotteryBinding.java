/*
 * Gives typed access to the six views of the wheel widget: its stage list, two images, start
 * button, hint text and ResidueDegreeView. Each is found by id once when the binding is built.
 * Both inflate overloads end in bind, and bind in the constructor, so a binding always wraps a
 * view that already exists. The layout declares no variables, so the binding hooks are empty.
 */
package app.feature.ui.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;

/** Binding of R.layout.q8a: the wheel widget: its stages, result, start button, hint and auto-spin switch. */
public class LotteryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView resultView;

    @NonNull
    public final ImageView revealView;

    @NonNull
    public final Button tapButton;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ResidueDegreeView autoSwitch;

    public LotteryBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.resultView = root.findViewById(R.id.resultView);
        this.revealView = root.findViewById(R.id.revealView);
        this.tapButton = root.findViewById(R.id.tapButton);
        this.hint = root.findViewById(R.id.hint);
        this.autoSwitch = root.findViewById(R.id.autoSwitch);
    }

    @NonNull
    public static LotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false here, with the addView below, attaches the root only when asked and a parent
        // exists, while the parent still shapes its layout params.
        View view = inflater.inflate(R.layout.q8a, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LotteryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the inflater builds no layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryBinding bind(@NonNull View view) {
        return new LotteryBinding(null, view);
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
        // Returns false for every id, since the layout has no variable to take the value.
        return false;
    }
}
