package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import o000Oo0O.oo000oO.o00OO0O.o00oO0O0.o0000O00

class NewsTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, null, defStyleAttr) {
  @JvmField
  val tabHelper: o0000O00

  // /不支持xml使用
  init {
    tabHelper = o0000O00(
      this,
      context,
      null,
      defStyleAttr
    )
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (isInEditMode) return
    tabHelper.o00o0o()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (isInEditMode) return
    tabHelper.oo000oO()
  }

  override fun setSelected(selected: Boolean) {
    super.setSelected(selected)
    if (selected) {
      // 深色
      this.setTypeface(this.typeface, Typeface.BOLD)
    } else {
      // 浅色
      this.setTypeface(this.typeface, Typeface.NORMAL)
    }
  }

  fun setBaseTextSize(f: Float) {
    tabHelper.o0000O00(f)
  }
}
