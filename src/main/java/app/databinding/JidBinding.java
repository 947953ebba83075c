/*
 * Abstract base of the Jid binding that keeps a title, a subtitle, an icon and a divider as
 * fields. All four are handed in by the subclass constructor, which does the lookup, so the base
 * finds no views itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class JidBinding extends ViewDataBinding {
    public final View divider;

    public final ImageView iconView;

    public final TextView subtitleView;

    public final TextView titleView;

    public JidBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleView, View divider, ImageView iconView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
}
