/*
 * Casts each upstream item to FragmentSupplier and returns its new fragment; other item types
 * throw ClassCastException.
 */
package app.route.fragment

import androidx.fragment.app.Fragment
import app.ui.fragment.supplier.FragmentSupplier
import io.reactivex.rxjava3.functions.Function

object FragmentMapper : Function<Any, Fragment> {
    override fun apply(supplier: Any): Fragment {
        return (supplier as FragmentSupplier).createFragment()
    }
}
