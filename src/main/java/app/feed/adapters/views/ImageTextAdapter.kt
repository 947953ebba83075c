/*
 * Supplies row views for a BaseAdapter list of AppEntry items, with each row showing the entry's
 * icon and label. onCreateViewHolder inflates the row layout and caches its two child views in a
 * holder. onBindViewHolder casts the holder and the data back to their types and fills those
 * views.
 */
package app.feed.adapters.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.dao.AppEntry
import app.ui.list.BaseAdapter
import com.android.xpictsouf.tbctssquare.R

class ImageTextAdapter : BaseAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.kt0, parent, false)
        return ImageTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        val viewHolder = holder as ImageTextViewHolder
        // The data is cast without a check, so this adapter must only be given AppEntry items.
        val entry = data as AppEntry
        viewHolder.imageView.setImageDrawable(entry.icon)
        viewHolder.textView.text = entry.label
    }

    inner class ImageTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * findViewById returns null when the layout lacks the id. The !! turns that into a failure
         * as soon as the holder is built, rather than at bind time.
         */
        val imageView: ImageView = itemView.findViewById(R.id.j6w)!!
        val textView: TextView = itemView.findViewById(R.id.v8y)!!
    }
}
