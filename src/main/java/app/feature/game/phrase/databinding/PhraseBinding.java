/*
 * Wraps the inflated e0e layout and finds these views by id once in the constructor: the toolbar,
 * the three count texts, the card frame, the phrase and word lists, the collect button and three
 * frame layers. Both inflate overloads end in bind, which builds a fresh binding around the given
 * view. The overload that takes a parent inflates without attaching and adds the root itself only
 * when asked to and a parent is given. The layout has no binding variables, so the data-binding
 * hooks do nothing and setVariable takes none.
 */
package app.feature.game.phrase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

/** Binding of R.layout.e0e: the phrase puzzle screen: its toolbar, counts, grid, offered words and the layers the hint and the coins are drawn in. */
public class PhraseBinding extends ViewDataBinding {

    @NonNull
    public final CommonHeaderToolbar toolbar;

    @NonNull
    public final TextView maxValueView;

    @NonNull
    public final TextView remainView;

    @NonNull
    public final TextView streakView;

    @NonNull
    public final FrameLayout card;

    @NonNull
    public final RecyclerView rvPhrase;

    @NonNull
    public final RecyclerView rvWords;

    @NonNull
    public final Button btnCollect;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final FrameLayout container;

    /**
     * Each field is set from one findViewById on the root, so each one is only as valid as the
     * view passed in; a view missing an id leaves that field null.
     */
    public PhraseBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.maxValueView = root.findViewById(R.id.maxValueView);
        this.remainView = root.findViewById(R.id.remainView);
        this.streakView = root.findViewById(R.id.streakView);
        this.card = root.findViewById(R.id.card);
        this.rvPhrase = root.findViewById(R.id.rvPhrase);
        this.rvWords = root.findViewById(R.id.rvWords);
        this.btnCollect = root.findViewById(R.id.btnCollect);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.overlayContainer = root.findViewById(R.id.overlayContainer);
        this.container = root.findViewById(R.id.container);
    }

    @NonNull
    public static PhraseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root; the parent only
        // supplies layout params until the root is added below.
        View view = inflater.inflate(R.layout.e0e, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PhraseBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is never attached, and the layout params in the layout file
        // are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhraseBinding bind(@NonNull View view) {
        return new PhraseBinding(null, view);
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
