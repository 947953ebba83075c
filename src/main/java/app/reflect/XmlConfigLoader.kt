package app.reflect

import android.content.Context
import android.util.Log
import android.util.Xml
import app.activity.tracker.storage.AppHolder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.InputStream

/**
 * A config read from an XML document: [load] reads what [openStream] gives; when its root element
 * is [rootTag], each element right under the root that holds only text keeps it under the element's
 * name. A document that can't be opened or read, ends before its root closes, or has another
 * root, leaves the config empty.
 */
abstract class XmlConfigLoader {

    protected val context: Context
        get() = AppHolder.application

    private val entries = HashMap<String, String>()

    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    abstract val rootTag: String

    fun load() {
        entries.clear()
        try {
            openStream().use { input ->
                val parser = Xml.newPullParser()
                parser.setInput(input, null)
                if (parser.nextTag() != XmlPullParser.START_TAG || parser.name != rootTag) return
                var closed = false
                while (!closed && parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType == XmlPullParser.END_TAG && parser.depth == 1) {
                        closed = true
                    } else if (parser.eventType == XmlPullParser.START_TAG && parser.depth == 2) {
                        val name = parser.name
                        val text = StringBuilder()
                        var plain = true
                        while (parser.next() != XmlPullParser.END_DOCUMENT &&
                            !(parser.eventType == XmlPullParser.END_TAG && parser.depth == 2)
                        ) {
                            if (parser.eventType == XmlPullParser.TEXT) text.append(parser.text)
                            if (parser.eventType == XmlPullParser.START_TAG) plain = false
                        }
                        if (plain) entries[name] = text.toString().trim()
                        if (parser.eventType == XmlPullParser.END_DOCUMENT) break
                    }
                }
                if (!closed) entries.clear()
            }
        } catch (e: IOException) {
            entries.clear()
            Log.w(TAG, e)
        } catch (e: XmlPullParserException) {
            entries.clear()
            Log.w(TAG, e)
        }
    }

    /** The text of the element [name] under the root, or null. */
    operator fun get(name: String): String? = entries[name]

    private companion object {
        const val TAG = "XmlConfigLoader"
    }
}
