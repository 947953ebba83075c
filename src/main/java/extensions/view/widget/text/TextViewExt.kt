package extensions.view.widget.text

import android.widget.TextView

/** Sets the text colour; 0 (no colour given) keeps the one the view has. */
fun TextView.updateTextColor(color: Int) {
    if (color != 0) {
        setTextColor(color)
    }
}
