/*
 * Declares what FragmentRouter forwards: fragment creation, and an availability check answered
 * through a callback.
 */
package app.fragments

import androidx.fragment.app.Fragment
import media.model.ActionCallback

interface FragmentRouterApi {
    fun createFragment(id: Int, name: String): Fragment?
    fun queryAvailable(callback: ActionCallback<Boolean>)
}
