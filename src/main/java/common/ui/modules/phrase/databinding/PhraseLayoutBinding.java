package common.ui.modules.phrase.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.feature.game.phrase.databinding.PhraseBinding;

/** The phrase puzzle screen's binding (R.layout.e0e) as its module's binder mapper creates it. */
public class PhraseLayoutBinding extends PhraseBinding {

    public PhraseLayoutBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
