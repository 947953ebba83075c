/*
 * Binds a nullable list of PhraseCell objects to rows of one inflated layout, each row holding an
 * image and a text label. getItemCount and onBindViewHolder both read the mutable items field at
 * call time, so replacing or editing the list needs a matching RecyclerView notification. Binding
 * also writes each non-null cell's row position back into that cell.
 */
package app.ui.photo.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.phrase.model.data.PhraseCell
import com.android.xpictsouf.tbctssquare.R

/**
 * 图片列表 适配器
 */
internal class PhotoListAdapter constructor(@JvmField var items: MutableList<PhraseCell?>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val image: AppCompatImageView = view.findViewById(R.id.p5u)!!
        @JvmField val label: AppCompatTextView = view.findViewById(R.id.eon)!!
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder; a null items list is
        // harmless here because getItemCount then reports zero rows.
        val cell = (holder as PhotoViewHolder).run {
            items?.get(position)
        }
        // A null entry shows the image and hides the label but sets no image resource, so the
        // image keeps whatever this holder showed when it was last bound.
        if (cell == null) {
            holder.image.visibility = View.VISIBLE
            holder.label.visibility = View.GONE
        } else {
            // The cell's score is overwritten with its adapter position on every bind, so a cell
            // bound at row 3 ends up with score 3.
            cell.score = position

            // Null or empty text hides both views and skips the highlighted check, even when a
            // hint is set.
            if (TextUtils.isEmpty(cell.text)) {
                holder.image.visibility = View.GONE
                holder.label.visibility = View.GONE
                return
            }
            holder.image.visibility = View.VISIBLE

            // Highlighted cells show the hint instead of the text, and the label is hidden when
            // the hint is null or empty.
            if (cell.highlighted) {
                holder.image.setImageResource(R.mipmap.eea)

                if (TextUtils.isEmpty(cell.hint)) {
                    holder.label.visibility = View.GONE
                } else {
                    holder.label.visibility = View.VISIBLE
                    holder.label.text = cell.hint
                }
                return
            }

            // 普通图片
            holder.label.visibility = View.VISIBLE
            holder.label.text = cell.text
            holder.image.setImageResource(R.mipmap.zn2)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.z38, group, false)
        return PhotoViewHolder(view)
    }
}
