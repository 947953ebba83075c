package app.common.util.density

import android.content.Context
import app.view.display.DensityUtils

/** [dp] in pixels on this context's display. */
fun Context.dp2px(dp: Float): Int = DensityUtils.dpToPx(this, dp)
