package app.lottery.ui.view.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.game.app.lottery.databinding.LotteryContentBinding;

/** The lucky wheel's content binding (R.layout.scene_item) as its module's binder mapper creates it. */
public class HGamesLotteryContentBindingImpl extends LotteryContentBinding {

    public HGamesLotteryContentBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
