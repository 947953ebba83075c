package app.common.base.ui.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A dialog's close button that may wait for a countdown before it shows; its dialog cancels the
 * [countDownTimer] when it goes.
 */
class CountdownCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var countDownTimer: CountDownTimer? = null
}
