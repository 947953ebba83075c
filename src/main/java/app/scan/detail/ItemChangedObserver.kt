/*
 * Redraws a single adapter row when the observed value is a position inside the current item list.
 */
package app.scan.detail

import androidx.lifecycle.Observer

class ItemChangedObserver(
    private val fragment: ScanFragment
) : Observer<Any?> {

    override fun onChanged(obj: Any?) {
        // A null value becomes -1, which the range check rejects; so is any index at or past the
        // list size.
        val cpu = obj as Int? ?: -1
        val count = fragment.adapter.items.size

        if (cpu in 0 until count) {
            fragment.adapter.notifyItemChanged(cpu)
        }
    }
}
