/*
 * Provides a tab label whose text size is driven by a TextScaleHelper and which turns bold when
 * selected. The helper is attached when the view joins a window. Its scale listener is
 * unregistered from the ServiceHub events when the view leaves, and both steps are skipped in the
 * layout editor.
 */
package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.nav.core.support.textscale.TextScaleHelper
import app.nav.core.service.hub.ServiceHub
import android.util.TypedValue

class NewsTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, null, defStyleAttr) {
  @JvmField
  val tabHelper: TextScaleHelper

  // /不支持xml使用
  init {
    tabHelper = TextScaleHelper(
      this,
      context,
      null,
      defStyleAttr
    )
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (isInEditMode) return
    tabHelper.attach()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (isInEditMode) return
    ServiceHub.get().events().unregister(tabHelper.scaleListener)
  }

  /**
   * When unselected, a NORMAL typeface is derived from the current one, because passing a bold
   * typeface with NORMAL style would leave the text bold.
   */
  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)
    if (selected) {
      // 深色
      this.setTypeface(this.typeface, Typeface.BOLD)
    } else {
      // 浅色
      this.setTypeface(Typeface.create(this.typeface, Typeface.NORMAL), Typeface.NORMAL)
    }
  }

  /**
   * Stores the base size in sp and reapplies the helper's current scale at once, without waiting
   * for a scale event.
   */
  fun setBaseTextSize(f: Float) {
    tabHelper.baseTextSize = f
    tabHelper.textSizeUnit = TypedValue.COMPLEX_UNIT_SP
    tabHelper.applyScale(tabHelper.scale)
  }
}
