/*
 * Hosts a ResultListFragment in the activity's content area. It reads a string extra from the
 * launching intent, logs it, and passes it to the fragment as arguments together with a fixed page
 * type. When a new intent reaches an existing instance, the stored intent is replaced and the same
 * setup runs again.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.base.BaseActivity
import app.activity.tracker.storage.LogChannel
import app.activity.tracker.storage.FragmentNavigator
import app.hotnews.ResultListFragment
import app.util.text.codec.bytes.ArrayStringDecoder

import o000Oo0O.oO0OooOO.o0o000oO

class HotNewsActivity : BaseActivity() {

  override fun setupBinding() {
  }

  override fun initData() {
  }

  override fun initObserver() {
  }

  override fun initView(savedInstanceState: Bundle?) {
    val extra = intent?.getStringExtra(o0o000oO.oOOOO00O(byteArrayOf(), 147)) ?: ""
    LogChannel.info(
      o0o000oO.oOOOO00O(byteArrayOf(), 192),
      o0o000oO.oOOOO00O(byteArrayOf(), 88) + extra
    )

    val fragmentManager = supportFragmentManager
    // The page type is a constant, so only the extra differs between the fragments built here.
    val pageType = ArrayStringDecoder.decode(byteArrayOf(), 204)
    val arguments = Bundle()
    arguments.putString(o0o000oO.oOOOO00O(byteArrayOf(), 119), pageType)
    arguments.putString(ArrayStringDecoder.decode(byteArrayOf(), 21), extra)
    val fragment: Fragment = ResultListFragment()
    fragment.arguments = arguments
    FragmentNavigator.addFragment(fragmentManager, fragment, android.R.id.content)
  }

  companion object {
    init {
      ArrayStringDecoder.decode(byteArrayOf(), 100)
    }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // setIntent must come before initView, or initView would read the old extra. Each call builds
    // a new fragment with fresh arguments.
    setIntent(intent)
    // 复用跳转过来的进入方法，等价于最新的进入方法
    initView(null)
  }
}
