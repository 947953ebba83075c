/*
 * Concrete Jid binding. The data-binding library's mapBindings walks the inflated tree once and
 * places each view whose id is in viewIdMap at the index the map gives. The private constructor
 * casts those entries into the base fields and keeps the root as a ConstraintLayout. The
 * dirtyFlags field says whether a rebind is owed: invalidateAll sets it and requests one,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

import androidx.databinding.DataBindingComponent;

public class JidBindingImpl extends JidBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.hky, 1);
        viewIdMap.put(R.id.pr6, 2);
        viewIdMap.put(R.id.k9_, 3);
        viewIdMap.put(R.id.ipu, 4);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public JidBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private JidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The arguments follow the base constructor's order, not the index order: the title is
        // objects[3], the divider objects[4], the icon objects[1] and the subtitle objects[2],
        // matching viewIdMap.
        super(bindingComponent, root, 0, (TextView) objects[3], (View) objects[4], (ImageView) objects[1], (TextView) objects[2]);
        this.rootLayout = (ConstraintLayout) root;
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int variableId) {
        return false;
    }

}
