/*
 * Connects a TabsView's tab layout and view pager to one lazily built TabPagerAdapter, and updates
 * tab badges from local broadcasts. As a lifecycle observer, it registers badgeReceiver on
 * ON_CREATE and unregisters it on ON_DESTROY. refreshTabs builds any missing fragments, hands
 * those that exist to the adapter, then gives each tab a tag and a custom view. Both
 * tabSelectedListener and badgeReceiver look tabs up through the adapter's items, so they rely on
 * refreshTabs having filled it first.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseActivity
import app.logging3.Logger
import app.newtab.tabs.TabFinder
import app.newtab.tabs.TabsView
import app.pager.adapter.TabPagerAdapter
import app.badge.view.Badgeable
import app.badge.view.ComponentHolder
import com.google.android.material.tabs.TabLayout
import o000Oo0O.oO0OooOO.o0o000oO
import oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o

class TabsManager(val activity: BaseActivity, val tabHolder: TabsView) : LifecycleObserver {

  companion object {
    init {
      o00o0o.o00o0o(byteArrayOf(), 105)
    }
  }

  /**
   * Deferred so the fragment manager is only touched on the first getAdapter call; that single
   * instance is reused afterwards.
   */
  private val adapter = lazy { TabPagerAdapter(activity.supportFragmentManager) }


  val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?)  = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    // The tab position indexes the adapter's items directly, so a position past the end of items
    // throws instead of being ignored.
    override fun onTabSelected(tab: TabLayout.Tab?) {
      tab ?: return
      val position = tab.position
      tabHolder.selectTab(position, getAdapter().items[position])
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    Logger.log(o00o0o.o00o0o(byteArrayOf(), 3), o0o000oO.oOOOO00O(byteArrayOf(), 130))
    // Must stay paired with the unregister in onDestroy, or the receiver keeps a reference to the
    // activity after it is destroyed.
    IntentFilter().apply { addAction(o0o000oO.oOOOO00O(byteArrayOf(), 61)) }
        .let { LocalBroadcastManager.getInstance(activity).registerReceiver(badgeReceiver, it) }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    Logger.log(o00o0o.o00o0o(byteArrayOf(), 82), o00o0o.o00o0o(byteArrayOf(), 153))
    LocalBroadcastManager.getInstance(activity).unregisterReceiver(badgeReceiver)
  }


  val badgeReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      intent ?: return
      val action = intent.action
      Logger.log(o00o0o.o00o0o(byteArrayOf(), 136), o0o000oO.oOOOO00O(byteArrayOf(), 225) + action)
      // Only one action is handled; any other action is logged and otherwise ignored.
      when (action) {
        o0o000oO.oOOOO00O(byteArrayOf(), 156) -> {
          // Missing extras fall back to type -1, updateType false and count -1, so a broadcast
          // without a count always takes the flag branch.
          val type = intent.getIntExtra(o0o000oO.oOOOO00O(byteArrayOf(), 205), -1)
          val updateType = intent.getBooleanExtra(o0o000oO.oOOOO00O(byteArrayOf(), 94), false)
          val count = intent.getIntExtra(o00o0o.o00o0o(byteArrayOf(), 209), -1)
          Logger.log(
              o00o0o.o00o0o(byteArrayOf(), 168),
              o0o000oO.oOOOO00O(byteArrayOf(), 87) + updateType + o00o0o.o00o0o(byteArrayOf(), 33) + count
          )

          // a positive count shows a number, otherwise only the flag is shown
          if (count > 0) {
            // For example, count 3 calls setBadge(3) on the matching tab, while count 0 or -1 goes
            // to the flag branch below.
            tabHolder.tabLayout
                .let {
                  TabFinder
                      .tabAtType(it, getAdapter().items, type)
                }
                ?.apply {
                  val badge = customView
                  // A tab whose custom view is not Badgeable is skipped silently; only a tab that
                  // is not found at all is logged.
                  if (badge is Badgeable) {
                    badge.setBadge(count)
                  }
                } ?: Logger.log(o00o0o.o00o0o(byteArrayOf(), 100), o0o000oO.oOOOO00O(byteArrayOf(), 59) + type)
          } else {
            tabHolder.tabLayout
                .let {
                  TabFinder
                      .tabAtType(it, getAdapter().items, type)
                }
                ?.apply {
                  val badge = customView
                  if (badge is Badgeable) {
                    badge.setBadge(updateType)
                  }
                } ?: Logger.log(o00o0o.o00o0o(byteArrayOf(), 58), o00o0o.o00o0o(byteArrayOf(), 243) + type)
          }
        }
      }
    }
  }

  fun getAdapter() = adapter.value

  fun refreshTabs() {
    Logger.log(o00o0o.o00o0o(byteArrayOf(), 110), o0o000oO.oOOOO00O(byteArrayOf(), 120))
    val fragmentFactories = tabHolder.tabs
    // When the holder has no tabs, the method returns before the adapter is created or attached.
    if (fragmentFactories.isNullOrEmpty()) {
      val tag = o0o000oO.oOOOO00O(byteArrayOf(), 214)
      val message = o00o0o.o00o0o(byteArrayOf(), 187)
      Logger.printer.print("$tag $message")
      return
    }
    Logger.log(o0o000oO.oOOOO00O(byteArrayOf(), 32), o00o0o.o00o0o(byteArrayOf(), 50))
    // creates the fragments that are still missing
    fragmentFactories.filter { it.fragment == null }
        .forEach {
          try {
            // Only factories without a fragment are visited, so fragments from earlier calls are
            // kept; fragmentSource is used only when createFragment returns null and blocks the
            // calling thread until it emits. A failure is printed and leaves the fragment null.
            it.fragment = it.createFragment() ?: it.fragmentSource?.blockingFirst()
          } catch (e: Throwable) {
            e.printStackTrace()
          }
            }

    Logger.log(o0o000oO.oOOOO00O(byteArrayOf(), 205), o0o000oO.oOOOO00O(byteArrayOf(), 166))
    // Works on a copy so the holder's own list is not changed; factories whose fragment is still
    // null are dropped here.
    fragmentFactories
        .toMutableList()
        .let { factories ->
          factories.retainAll {
            it.fragment != null
          }
          Logger.log(o00o0o.o00o0o(byteArrayOf(), 16), o0o000oO.oOOOO00O(byteArrayOf(), 244) + factories.size)
          // The adapter is attached only once and is updated in place on later refreshes.
          if (tabHolder.viewPager.adapter == null) {
            tabHolder.viewPager.adapter = getAdapter()
          }
          getAdapter().update(factories)
        }
    Logger.log(o0o000oO.oOOOO00O(byteArrayOf(), 161), o0o000oO.oOOOO00O(byteArrayOf(), 74) + tabHolder.tabLayout.tabCount)
    (0 until tabHolder.tabLayout.tabCount).forEach {
      val tab = tabHolder.tabLayout.getTabAt(it) ?: return@forEach
      // Assumes the tab layout has no more tabs than the adapter has items.
      val factory = getAdapter().items[it]
      // The cast to View? lets a null result clear the tab's custom view.
      val view = ComponentHolder.instanceLazy.value.valueLazy.value.apply(
          activity, tab, factory) as View?
      val logTag = o00o0o.o00o0o(byteArrayOf(), 13)
      val builder = StringBuilder()
      oOO0oOO0.o00OO0O.o00o000O.o00o0o.o00o0o.o000Oo0O(byteArrayOf(), 148, builder, it)
      Logger.log(logTag, builder.append(o0o000oO.oOOOO00O(byteArrayOf(), 4)).append(factory.tag).toString())
      tab.tag = factory.tag
      tab.customView = view
    }

    tabHolder.clearTabs()
    Logger.log(o00o0o.o00o0o(byteArrayOf(), 103), o0o000oO.oOOOO00O(byteArrayOf(), 227))
  }
}
