package app.util

import android.content.Context
import app.view.display.DensityUtils

/** [dp] density-independent pixels in this context's pixels. */
fun Context.dpToPx(dp: Int): Int = DensityUtils.dpToPx(this, dp.toFloat())
