/*
 * Concrete Irb binding. The data-binding library's mapBindings walks the inflated tree once and
 * places each view whose id is in viewIdMap at the array index the map gives. The private
 * constructor then casts those entries for the base class. The dirtyFlags field records whether a
 * rebind is owed: invalidateAll sets it and requests one, executeBindings clears it and
 * hasPendingBindings reads it, each touching it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.xpictsouf.tbctssquare.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.DataBindingComponent;

public class IrbBindingImpl extends IrbBinding {

    /**
     * Maps each view id to an array index for mapBindings. The constructor reads objects[1] and
     * objects[2] back, so an index changed here must change there too.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.huy, 1);
        viewIdMap.put(R.id.gf7, 2);
    }

    public long dirtyFlags = -1;

    public IrbBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private IrbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (BottomNavigationView) objects[2], (ConstraintLayout) root, (ViewPager) objects[1]);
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
