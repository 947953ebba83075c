package app.widget.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A row type of a multi-type list, over plain view holders. */
typealias BaseAdapter<T> = ItemViewBinder<T, RecyclerView.ViewHolder>
