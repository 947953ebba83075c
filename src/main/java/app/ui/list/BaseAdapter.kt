package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/** A list row binder that takes its items as they come: each row type casts its own item. */
abstract class BaseAdapter : ItemViewBinder<Any, RecyclerView.ViewHolder>()
