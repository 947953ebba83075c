package app.ui.fragment.host

import androidx.fragment.app.Fragment
import reactive.stream.api.core.Observable
import shared.binding.NewsMultiBinding

interface FragmentHost {
    fun getFragmentSource(): Observable<Fragment?>?
    fun attachFragment(multiBinding: NewsMultiBinding?)
}
