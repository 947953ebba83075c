/*
 * Binds layout zdm to a CashProgressLayout owner, spreading its observed progress over two bars
 * and showing a tip text. Setting the owner or calling invalidateAll marks dirty bits and requests
 * a rebind. executeBindings then reads the owner's three ObservableFields, registers for their
 * changes and sets the views. Each later field change sets its own dirty bit, so it brings another
 * pass.
 */
package app.ui.common.views.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.android.xpictsouf.tbctssquare.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import app.module.common.ui.databinding.ZdmBinding;

/**
 * Binding of R.layout.zdm: the owner's progress fills the first bar up to its 30 steps and the
 * second bar with the rest, up to the owner's limit; the tip shows the owner's label.
 */
public class ZdmBindingImpl extends ZdmBinding {

    /**
     * These are the local field ids given to updateRegistration. onFieldChange shifts them into
     * bits 0 to 2 of mDirtyFlags, and bit 3 (0x8) marks a new owner.
     */
    private static final int FIELD_PROGRESS = 0;
    private static final int FIELD_MAX_PROGRESS = 1;
    private static final int FIELD_LABEL = 2;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass;
     * invalidateAll in the constructor then narrows it to 0xf.
     */
    private long mDirtyFlags = -1;

    public ZdmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3,
                (ProgressBar) root.findViewById(R.id.progressFirst),
                (ProgressBar) root.findViewById(R.id.progressSecond),
                (AppCompatTextView) root.findViewById(R.id.tvProgressTip));
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void bindOwner(@Nullable CashProgressLayout owner) {
        mOwner = owner;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        CashProgressLayout owner = mOwner;
        // With no owner the dirty flags are still cleared, and the views keep whatever they showed
        // before.
        if (owner == null) {
            return;
        }
        ObservableField<Integer> progress = owner.getMProgress();
        ObservableField<Integer> maxProgress = owner.getMMaxProgress();
        ObservableField<String> label = owner.getSMAX();
        updateRegistration(FIELD_PROGRESS, progress);
        updateRegistration(FIELD_MAX_PROGRESS, maxProgress);
        updateRegistration(FIELD_LABEL, label);

        // Null values count as 0. Example: if the first bar's max is 30 and progress is 45, the
        // first bar is set to 30 and the second to 45 − 30 = 15. At progress 20 they get 20 and 0.
        int value = progress.get() == null ? 0 : progress.get();
        int secondMax = maxProgress.get() == null ? 0 : maxProgress.get();
        progressFirst.setProgress(Math.min(value, progressFirst.getMax()));
        progressSecond.setMax(secondMax);
        progressSecond.setProgress(Math.max(value - progressFirst.getMax(), 0));
        tvProgressTip.setText(label.get());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xfL;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // A change in any registered field marks its bit and returns true, which tells the
            // library to schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof CashProgressLayout) {
            bindOwner((CashProgressLayout) variable);
            return true;
        }
        return false;
    }
}
