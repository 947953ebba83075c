/*
 * Factory whose createFragment must return a non-null Fragment.
 */
package app.ui.fragment.supplier

import androidx.fragment.app.Fragment

interface FragmentSupplier {
    fun createFragment(): Fragment
}
