/*
 * Binding of the console page. The constructor finds the title, switch and list by id. It then
 * sets the switch from the stored flag, off when unset, and only after that attaches the listener.
 * setTitle keeps the title and writes it straight into its view, since executeBindings does
 * nothing.
 */
package app.console.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.cache.expiry.CacheKeys;
import app.common.storage.prefs.PrefsStore;
import app.console.props.ConsoleSwitchListener;
import com.android.xpictsouf.tbctssquare.R;

/**
 * Binding of R.layout.w6_console: the console's title, its switch (kept by
 * {@link ConsoleSwitchListener}) and the list of its values.
 */
public class ConsoleBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final CompoundButton consoleSwitch;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Last value passed to setTitle; null until then.
     */
    @Nullable
    protected String mTitle;

    public ConsoleBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Tags the root so the data binding library can find this binding from the view later.
        setRootTag(root);
        this.titleView = root.findViewById(R.id.consoleTitle);
        this.consoleSwitch = root.findViewById(R.id.consoleSwitch);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        // Must come before the listener is attached on the next line. In the other order,
        // restoring the stored value would reach the listener as if it were a change.
        consoleSwitch.setChecked(PrefsStore.INSTANCE.getBoolean(CacheKeys.consoleSwitchKey, false));
        consoleSwitch.setOnCheckedChangeListener(ConsoleSwitchListener.INSTANCE);
    }

    @NonNull
    public static ConsoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater. It is added by hand only when asked and a
        // parent exists, and bind wraps that same root.
        View view = inflater.inflate(R.layout.w6_console, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ConsoleBinding bind(@NonNull View view) {
        return new ConsoleBinding(null, view);
    }

    /**
     * There is no binding expression behind the title, so the text is set here directly. A null
     * title leaves the view empty.
     */
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        titleView.setText(title);
    }

    @Nullable
    public String getTitle() {
        return mTitle;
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
        return false;
    }
}
