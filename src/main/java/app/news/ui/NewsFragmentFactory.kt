/*
 * Implements FragmentRouterApi in two ways. It builds a ContentFragment that carries the tab
 * position and title as arguments. It answers availability queries by passing the callback to
 * NewsCacheManager's shared instance.
 */
package app.news.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.text.bytes.ByteStrings
import media.model.ActionCallback
import app.fragments.FragmentRouterApi
import app.news.manager.NewsCacheManager
import app.news.ui2.ContentFragment
import support.strings.StringDecryptorUtil

class NewsFragmentFactory : FragmentRouterApi {

    override fun createFragment(position: Int, title: String): Fragment {
        val bundle = Bundle()
        bundle.putInt(ByteStrings.decode(byteArrayOf(), 24), position)
        bundle.putString(StringDecryptorUtil.decrypt(byteArrayOf(), 8), title)
        // Each call creates a new fragment, and the position and title reach it only through this
        // arguments bundle.
        val fragment: Fragment = ContentFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun queryAvailable(callback: ActionCallback<Boolean>) {
        val cache = NewsCacheManager.instance
        cache.load(callback)
    }
}
