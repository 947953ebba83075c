package app.base.dialog.widget

import android.app.Dialog
import android.content.Context

/** A dialog in the given theme, made for a fragment's context. */
class ThemedDialog(context: Context?, themeResId: Int) : Dialog(requireNotNull(context), themeResId)
