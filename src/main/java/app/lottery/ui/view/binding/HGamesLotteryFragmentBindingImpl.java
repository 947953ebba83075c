package app.lottery.ui.view.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.game.app.lottery.databinding.FragmentLotteryBinding;

/** The lucky wheel screen's binding (R.layout.feed_fragment) as its module's binder mapper creates it. */
public class HGamesLotteryFragmentBindingImpl extends FragmentLotteryBinding {

    public HGamesLotteryFragmentBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
