/*
 * Shows a nullable list of Tip objects as rows with an icon and a title, and reports row taps to
 * an optional listener. Each holder subscribes to its view's clicks when it is created, keeps only
 * the first click in any 500 ms window, and hands it on so onClick can look up the item at the
 * holder's layout position. Binding writes each row's position into the tip's priority and picks
 * one of two icons from its enabled flag.
 */
package app.ui.photo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.permission.request.ui.ClickForwarder
import app.phrase.model.data.Tip
import com.android.xpictsouf.tbctssquare.R
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
import io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING
import com.jakewharton.rxbinding4.view.clicks

/**
 * 列表适配器
 */
class SelectableListAdapter(@JvmField var items: MutableList<Tip>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Implemented by the owner and assigned to listener; receives the tapped view, its layout
     * position and the tip stored at that position.
     */
    interface OnItemClickListener {
        /**
         * 某个列表项触发点击
         * @param item 当前列表项对应的数据
         */
        fun onItemClick(view: View?, position: Int, item: Tip?)
    }

    /**
     * Declared inner so that onClick reads the adapter's current listener and items at tap time.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        @JvmField
        var icon: AppCompatImageView = view.findViewById(R.id.kz8)!!
        @JvmField
        var title: AppCompatTextView = view.findViewById(R.id.fi_)!!

        /**
         * With throttleFirst, a tap at 0 ms passes, taps at 200 ms and 450 ms are dropped, and a
         * tap at 600 ms passes again.
         */
        init {
            // 限制点击频率后转发给 onClick
            view.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(
                    ClickForwarder(view, this),
                    ON_ERROR_MISSING,
                    EMPTY_ACTION
                )
        }

        override fun onClick(view: View) {
            // When no listener is set, the click does nothing.
            listener?.onItemClick(view, layoutPosition, items?.get(layoutPosition))
        }
    }

    @JvmField
    var listener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tip = (holder as ItemViewHolder).run {
            items?.get(position)
        }
        // A null tip leaves priority untouched and sets a null title; it gets the second icon
        // because the enabled check passes only on true.
        tip?.priority = position
        holder.title.text = tip?.label
        if (tip?.isEnabled == true) {
            holder.icon.setImageResource(R.mipmap.nnm)
        } else {
            holder.icon.setImageResource(R.mipmap.sjm)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.dco, group, false)
        return ItemViewHolder(view)
    }
}
