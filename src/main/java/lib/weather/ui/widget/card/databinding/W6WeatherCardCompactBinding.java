/*
 * Gives typed access to the weather icon and temperature views of the compact weather card, looked
 * up by id when the binding is built. The layout binds no variables, so every ViewDataBinding hook
 * is empty or returns false. inflate builds the view unattached, adds it to parent only when
 * attaching is asked for and a parent is given, then wraps it through bind.
 */
package lib.weather.ui.widget.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.w6_weather_card_compact: the compact weather card, its weather icon and its temperature range. */
public class W6WeatherCardCompactBinding extends ViewDataBinding {

    @NonNull
    public final ImageView weatherIcon;

    @NonNull
    public final TextView temperature;

    public W6WeatherCardCompactBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The 0 tells the base class this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        // setRootTag stores this binding on the root view, where the data binding library looks it
        // up later.
        setRootTag(root);
        this.weatherIcon = root.findViewById(R.id.weatherIcon);
        this.temperature = root.findViewById(R.id.temperature);
    }

    @NonNull
    public static W6WeatherCardCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.w6_weather_card_compact, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static W6WeatherCardCompactBinding bind(@NonNull View view) {
        return new W6WeatherCardCompactBinding(null, view);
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
