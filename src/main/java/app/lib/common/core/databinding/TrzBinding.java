/*
 * Holds the seven views of the game header layout trz. It is abstract: the views are handed to the
 * constructor by the subclass that the data binding library generates for the layout, and inflate
 * goes through DataBindingUtil, which builds that subclass.
 */
package app.lib.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.xpictsouf.tbctssquare.R;

/** Binding of R.layout.trz: a game's header with its money, withdraw and cornucopia buttons. */
public abstract class TrzBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView background;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView money;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView withdraw;

    @NonNull
    public final AppCompatTextView go2Cornucopia;

    protected TrzBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView background, AppCompatImageView icon, AppCompatTextView title,
            AppCompatTextView money, AppCompatTextView subtitle, AppCompatTextView withdraw,
            AppCompatTextView go2Cornucopia) {
        // localFieldCount comes from the generated subclass and gives the number of observed
        // fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.icon = icon;
        this.title = title;
        this.money = money;
        this.subtitle = subtitle;
        this.withdraw = withdraw;
        this.go2Cornucopia = go2Cornucopia;
    }

    @NonNull
    public static TrzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed straight on, so the inflater attaches the view itself; the result
        // is cast to TrzBinding, which fails if the layout binds to another class.
        return DataBindingUtil.inflate(inflater, R.layout.trz, root, attachToRoot);
    }
}
