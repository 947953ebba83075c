package ui.util.dimens

import android.content.Context
import lib.base.core.util.dp2px as toPx

/** [dp] density-independent pixels of [context]'s screen, in pixels. */
fun dp2px(context: Context, dp: Int): Int = context.toPx(dp)
