/*
 * Abstract base of the Irb binding that keeps the root ConstraintLayout given to its constructor
 * as a field. The subclass finds the views and passes them in, so the base does no lookup of its
 * own.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class IrbBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public IrbBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          BottomNavigationView navigationView, ConstraintLayout rootLayout, ViewPager contentPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
