/*
 * Host that exposes an optional stream of possibly-null fragments and attaches using an optional
 * LifecycleOwner.
 */
package app.ui.fragment.host

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import androidx.lifecycle.LifecycleOwner

interface FragmentHost {
    fun getFragmentSource(): Observable<Fragment?>?
    fun attachFragment(multiBinding: LifecycleOwner?)
}
