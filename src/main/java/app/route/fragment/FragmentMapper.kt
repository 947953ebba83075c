package app.route.fragment

import app.ui.fragment.supplier.FragmentSupplier
import io.reactivex.rxjava3.functions.Function

object FragmentMapper : Function<Any, Any> {
    override fun apply(supplier: Any): Any {
        return (supplier as FragmentSupplier).createFragment()
    }
}
