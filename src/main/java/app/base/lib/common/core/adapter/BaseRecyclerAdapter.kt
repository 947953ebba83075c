package app.base.lib.common.core.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over a fixed list of items; subclasses make and bind the view holders.
 */
abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder, T>(
    context: Context,
    items: List<T>?,
) : RecyclerView.Adapter<VH>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val items: List<T> = items ?: emptyList()

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
