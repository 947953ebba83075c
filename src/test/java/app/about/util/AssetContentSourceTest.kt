/*
 * Checks AssetContentSource's factory and XmlConfigLoader. A loaded document maps each direct
 * child of its root tag to the child's trimmed text. A missing asset, a different root or broken
 * XML leaves the map empty.
 */
package app.about.util

import app.activity.tracker.storage.AppHolder
import app.reflect.XmlConfigLoader
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssetContentSourceTest {

    /**
     * Feeds the parser a string in place of a file; rootTag names the element whose children
     * become entries.
     */
    private class Document(private val xml: String, override val rootTag: String) : XmlConfigLoader() {
        override fun openStream(): InputStream = xml.byteInputStream()
    }

    @Test
    fun theAssetConfigThatIsNotInTheApkLoadsEmpty() {
        AppHolder.application = RuntimeEnvironment.getApplication()
        // Its asset name is a hidden string; no such asset is packed, so the loaded config holds nothing.
        val source = AssetContentSource.FACTORY.value
        assertNull(source["name"])
    }

    @Test
    fun aDocumentKeepsTheTextOfTheElementsUnderItsRoot() {
        val config = Document("<config><name> square </name><count>3</count><group><inner>x</inner></group></config>", "config")
        config.load()
        // " square " reads back as "square", so values are trimmed.
        assertEquals("square", config["name"])
        assertEquals("3", config["count"])
        // inner sits inside group, not directly under the root, so it gets no entry.
        assertNull(config["inner"])
    }

    @Test
    fun aDocumentWithAnotherRootOrBrokenTextLoadsEmpty() {
        val other = Document("<settings><name>square</name></settings>", "config")
        other.load()
        assertNull(other["name"])
        val broken = Document("<config><name>square</name><count>", "config")
        // When the text is cut off mid-element, even the entries parsed before the break are lost.
        broken.load()
        assertNull(broken["name"])
    }
}
