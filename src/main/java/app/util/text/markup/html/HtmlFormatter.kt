package app.util.text.markup.html

import android.text.Html

/** Turns the HTML text the junk records keep into the plain text it shows. */
object HtmlFormatter {

    @JvmStatic
    fun htmlLite(html: String): String = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
}
