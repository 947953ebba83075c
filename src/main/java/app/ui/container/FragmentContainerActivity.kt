/*
 * Hosts one fragment, placed in the view `containerId` (the window's content view by default).
 * `ensureFragment` takes the fragment from `ExtraStore` under "Contain:Fragment", or else builds
 * it by reflection from the class named under the same key in this activity's meta-data.
 * `onCreate` sends both the toolbar's navigation click and the system back press to
 * `navigateBack`. That method pops the fragment back stack while it has entries and finishes the
 * activity when it is empty. On a fresh start, `onCreate` adds the fragment unless it is already
 * added.
 */
package app.ui.container

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.android.xpictsouf.tbctssquare.R

import app.common.core.kit.ui.activity.BaseActivity
import app.common.core.kit.tools.log.Logger
import app.common.core.kit.ui.store.ExtraStore

@Route(path = "/base/page/container")
open class FragmentContainerActivity : BaseActivity() {

    /**
     * Stays null when neither source yields a `Fragment`.
     */
    var contentFragment: Fragment? = null
    var containerId = android.R.id.content

    companion object {
        fun navigateBack(activity: FragmentContainerActivity) {
            val supportFragmentManager = activity.supportFragmentManager
            if (supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager.popBackStack()
            } else {
                activity.finish()
            }
        }
    }

    // The fragment comes from the extra store, or else from the class named in the activity's meta-data.
    override fun ensureFragment(): Boolean {
        // The `as?` cast gives null for a missing entry or a non-Fragment value, rather than
        // throwing.
        contentFragment = ExtraStore.getInstance().get("Contain:Fragment") as? Fragment
        if (contentFragment == null) {
            val fragmentCreateStart = System.currentTimeMillis()
            // Any failure in the lookup leaves `activityInfo` null, so the meta-data step below is
            // skipped.
            val activityInfo: ActivityInfo? = try {
                packageManager.getActivityInfo(
                    ComponentName(this, this::class.java),
                    PackageManager.GET_META_DATA
                )
            } catch (e: Exception) {
                null
            }
            val fieldName = activityInfo?.metaData?.getString("Contain:Fragment")
            if (!fieldName.isNullOrEmpty()) {
                // The class needs a public no-argument constructor. A missing class, a missing
                // constructor, a failed construction or a non-Fragment result all leave
                // `contentFragment` null.
                contentFragment = try {
                    val fragmentClazz = Class.forName(fieldName)
                    val constructor = fragmentClazz.getConstructor()
                    val fragment: Any? = constructor?.newInstance()
                    fragment as? Fragment
                } catch (e: Exception) {
                    null
                }
            }
            // Only the fallback path is timed, so the store path logs nothing.
            val fragmentCreateUsed = System.currentTimeMillis() - fragmentCreateStart
            Logger.tag("timeUsage").info("[CreateFragment] cost: $fragmentCreateUsed")
        }
        return contentFragment != null
    }

    override fun onContentReady() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.action_bar)?.setNavigationOnClickListener {
            navigateBack(this@FragmentContainerActivity)
        }

        // The callback is created enabled, so it handles every back press for as long as it stays
        // registered.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack(this@FragmentContainerActivity)
            }
        })


        if (isRestored) {
            initContent()
        } else {
            // Show the fragment (a restored page gets its fragment back from the fragment manager)
            val contentFragment = this.contentFragment
            // a page's onContentReady may have shown the fragment already
            supportFragmentManager.executePendingTransactions()
            // The `isAdded` check stops the same instance from being added a second time.
            if (contentFragment != null && !contentFragment.isAdded) {
                supportFragmentManager.beginTransaction().apply {
                    // The class name is used as the tag, so the fragment can later be found with
                    // `findFragmentByTag`.
                    add(containerId, contentFragment, contentFragment::class.java.name)
                    commit()
                }
            }
        }
    }
}
