package app.module.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/**
 * Binding of R.layout.zdm: the cash progress, a first bar for the first 30 steps and a second for
 * the rest, with the tip that shows what is left to withdraw.
 */
public abstract class ZdmBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressFirst;

    @NonNull
    public final ProgressBar progressSecond;

    @NonNull
    public final AppCompatTextView tvProgressTip;

    @Nullable
    protected CashProgressLayout mOwner;

    protected ZdmBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar progressFirst, ProgressBar progressSecond, AppCompatTextView tvProgressTip) {
        super(bindingComponent, root, localFieldCount);
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.tvProgressTip = tvProgressTip;
    }

    /** The layout whose progress, limit and tip the views show. */
    public abstract void bindOwner(@Nullable CashProgressLayout owner);

    @NonNull
    public static ZdmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.zdm, root, attachToRoot);
    }
}
