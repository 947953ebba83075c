package app.lottery.ui.view.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.feature.ui.lottery.databinding.LotteryBinding;

/** The wheel widget's binding (R.layout.news_item) as its module's binder mapper creates it. */
public class Q8aBindingImpl extends LotteryBinding {

    public Q8aBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }
}
