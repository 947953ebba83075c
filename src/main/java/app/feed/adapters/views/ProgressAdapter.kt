/*
 * Shows TaskItem rows whose title is the item's key and whose trailing indicator depends on the
 * item's rank. Rank 3 shows the icon and hides the progress bar, and every other rank shows the
 * progress bar instead. The holder looks up its three views once, so binding only sets text and
 * toggles visibility.
 */
package app.feed.adapters.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.dao.TaskItem
import app.ui.list.BaseAdapter
import com.android.xpictsouf.tbctssquare.R

class ProgressAdapter : BaseAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.gly, parent, false)
        return ProgressViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        val viewHolder = holder as ProgressViewHolder
        val item = data as TaskItem
        viewHolder.titleView.text = item.key
        // Both visibilities are set in every branch because RecyclerView reuses holders: a row
        // last bound to rank 3 must have its icon hidden again when it is bound to a rank-2 item.
        // Rank 2 and the else branch behave the same, so ranks 0, 1, 2 and 5 all show the progress
        // bar.
        when (item.rank) {
            2 -> {
                viewHolder.iconView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.VISIBLE
            }
            3 -> {
                viewHolder.iconView.visibility = View.VISIBLE
                viewHolder.progressBar.visibility = View.GONE
            }
            else -> {
                viewHolder.iconView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.VISIBLE
            }
        }
    }

    inner class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * All three lookups use !!, so a layout missing any of these ids fails when the holder is
         * created.
         */
        val titleView: TextView = itemView.findViewById(R.id.emq)!!
        val iconView: ImageView = itemView.findViewById(R.id.a_p)!!
        val progressBar: ProgressBar = itemView.findViewById(R.id.fpp)!!
    }
}
