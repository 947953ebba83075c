/*
 * Gives XmlConfigLoader an app asset as its input stream and a decoded root tag name. FACTORY
 * creates one instance lazily and calls load() on it the first time it is read.
 */
package app.about.util

import app.reflect.XmlConfigLoader
import java.io.IOException
import java.io.InputStream
import support.text.StringDecoder

class AssetContentSource : XmlConfigLoader() {

        @Throws(IOException::class)
        override fun openStream(): InputStream {
            return context.assets.open(StringDecoder.decrypt(byteArrayOf(), 156))
        }

        override val rootTag: String
            get() = StringDecoder.decrypt(byteArrayOf(), 110)

        companion object {
            @JvmField
            val FACTORY: Lazy<AssetContentSource> = lazy {
                AssetContentSource().apply { load() }
            }

            private val NAME = StringDecoder.decrypt(byteArrayOf(), 158)
        }
    
}
