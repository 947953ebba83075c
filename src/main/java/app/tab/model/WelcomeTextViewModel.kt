package app.tab.model

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The welcome dialog's texts: its title line and its agreement text with the links it holds.
 */
class WelcomeTextViewModel : ViewModel() {

    /** The title line. */
    val linkClicks = MutableLiveData<String>()

    /** The agreement text, links kept as spans. */
    val plainText = MutableLiveData<CharSequence>()

    /** A text that keeps the link spans of [text], for a view that follows its links. */
    fun buildLinkText(text: CharSequence): CharSequence = SpannableStringBuilder(text)
}
