package app.console.props

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.xpictsouf.tbctssquare.R
import kotlinx.coroutines.launch

/**
 * A page that lists items, each a title and a text: the page gives its binding ([createView]),
 * its list ([getRecyclerView]) and its items ([buildItems]); once the view exists each item's
 * text is resolved and the list shows them. An item whose text fails shows the failure.
 */
abstract class ConsoleListFragment : Fragment() {

    private val adapter = ItemAdapter()

    abstract fun createView(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding

    abstract fun getRecyclerView(): RecyclerView

    abstract suspend fun buildItems(): ArrayList<Item>

    fun addItem(list: ArrayList<Item>, item: Item) {
        list.add(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = getRecyclerView()
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            val items = buildItems()
            for (item in items) {
                item.text = try {
                    item.resolveText()
                } catch (e: Exception) {
                    e.toString()
                }
            }
            adapter.submit(items)
        }
    }

    /** One line of the page: its title and its text. */
    abstract class Item(val title: CharSequence) {
        var text: CharSequence = ""

        abstract suspend fun resolveText(): CharSequence
    }

    /** An item whose text is worked out when the page opens. */
    abstract class NewsItem(title: CharSequence) : Item(title)

    private class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.consoleItemTitle)!!
        val text: TextView = view.findViewById<TextView>(R.id.consoleItemText)!!
    }

    private class ItemAdapter : RecyclerView.Adapter<ItemHolder>() {
        private val items = ArrayList<Item>()

        fun submit(list: List<Item>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.w6_console_item, parent, false))

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.title.text = items[position].title
            holder.text.text = items[position].text
        }

        override fun getItemCount(): Int = items.size
    }
}
