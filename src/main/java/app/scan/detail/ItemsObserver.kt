/*
 * Replaces the adapter's whole item list with each observed list and redraws every row.
 */
package app.scan.detail

import androidx.lifecycle.Observer
import app.databinding.Nn2Binding

class ItemsObserver(
    private val fragment: ScanFragment
) : Observer<Any?> {

    override fun onChanged(obj: Any?) {
        val list = obj as List<Any>

        // The adapter is attached only on the first emission; later emissions reuse that
        // attachment and just swap the data.
        if ((fragment.binding as Nn2Binding).recyclerView.adapter == null) {
            (fragment.binding as Nn2Binding).recyclerView.adapter = fragment.adapter
        }

        fragment.adapter.items = list
        fragment.adapter.notifyDataSetChanged()
    }
}
