package lib.base.core.util

import android.content.Context

/** This many dp, in whole pixels of this context's screen. */
fun Context.dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
