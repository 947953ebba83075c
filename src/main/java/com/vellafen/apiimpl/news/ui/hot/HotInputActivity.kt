/*
 * Shows a full-screen search input screen. On start it closes every other activity the tracker
 * lists, lays the window out edge to edge, fills the input from an intent extra with the cursor at
 * the end, and posts SoftInputShower to run 500 ms later. Submitting turns the typed text into a
 * key through DpSdkLauncher, then opens WebPageActivity with the text and the key, or shows a
 * toast when no key comes back.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.android.xpictsouf.tbctssquare.R
import com.qq.e.base.IBase

import app.activity.tracker.ActivityTracker
import app.base.ApiViewModel
import app.base.DefaultApiViewModel
import app.base.binding.BaseVmDbActivity
import app.activity.tracker.storage.LogChannel
import app.main.news.impl.databinding.HotInputBinding
import app.hotnews.ActivityClickListener
import app.hotnews.EditorDoneListener
import app.hotnews.SoftInputShower
import app.hotnews.SubmitClickListener
import ad.sdk.init.DpSdkLauncher
import app.util.text.codec.bytes.ArrayStringDecoder
import app.web.viewer.WebPageActivity

import o000Oo0O.oO0OooOO.o0o000oO

class HotInputActivity : BaseVmDbActivity<ApiViewModel, HotInputBinding>(), IBase {

  companion object {
    /**
     * Serves both as the status bar colour, where 0 is fully transparent, and as the fallback
     * length when the input has no text.
     */
    const val DEFAULT_VALUE = 0

    init {
      o0o000oO.oOOOO00O(byteArrayOf(), 169)
    }
  }

  override fun getLayoutId(): Int = R.layout.activity_hot_input

  override fun initData() {
    mBinding.submitView.setOnClickListener(SubmitClickListener(this))
    mBinding.searchInput.setOnEditorActionListener(EditorDoneListener(this))
    mBinding.actionView.setOnClickListener(ActivityClickListener(this))
  }

  override fun initObserver() {
  }

  override fun createViewModel(): ApiViewModel =
    ViewModelProvider(this).get(DefaultApiViewModel::class.java)

  override fun initView(savedInstanceState: Bundle?) {


    // Closes every tracked started activity except this one, so this screen is left as the only
    // one still open.
    finishOthersIfExists()
    // The handler is created with the activity, so it posts to the main thread's looper.
    handler.postDelayed(SoftInputShower(this), 500)

    // Hides both the platform action bar and the support action bar, because the theme may supply
    // either one; either may be null.
    actionBar?.hide()
    supportActionBar?.hide()

    window.apply {
      statusBarColor = DEFAULT_VALUE
      // Lets content draw under the status bar while keeping the insets stable, which together
      // with the transparent colour gives an edge-to-edge layout.
      decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

      // Display cutout modes exist only from Android P. The attributes are read, changed and
      // assigned back because the window applies layout params only when they are assigned.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val lp = attributes
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        attributes = lp
      }
    }

    // A missing intent or extra becomes an empty string, so the input is always set to some text.
    val extra = intent?.getStringExtra(ArrayStringDecoder.decode(byteArrayOf(), 231)) ?: ""
    LogChannel.info(
      ArrayStringDecoder.decode(byteArrayOf(), 82),
      ArrayStringDecoder.decode(byteArrayOf(), 18) + extra
    )

    mBinding.searchInput.setText(extra)
    val length = mBinding.searchInput.text?.length ?: DEFAULT_VALUE
    // Setting the selection to the text length puts the cursor after the last character, so an
    // extra of "abc" gives position 3 and an empty extra gives 0.
    mBinding.searchInput.setSelection(length)
  }

  fun submitSearch(): Boolean {
    val query = mBinding.searchInput.text.toString()
    val key = DpSdkLauncher.composeKey(query)

    // When the key is null or empty, a toast is shown and false is returned. Otherwise
    // WebPageActivity is opened and true is returned.
    if (key.isNullOrEmpty()) {
      Toast.makeText(this, ArrayStringDecoder.decode(byteArrayOf(), 214), Toast.LENGTH_SHORT).show()
      return false
    }

    WebPageActivity.startActivity(this, query, key, 2, null)
    return true
  }

  private fun finishOthersIfExists() {
    ActivityTracker.instance.startedActivities.forEach {
      // Activity does not override equals, so only this exact instance is skipped.
      if (this != it) {
        it.finish()
      }
    }
  }

  @JvmField
  val handler = Handler()

  private val mBinding get() = binding
}
