/*
 * Keeps one lazily created shared holder, and gives each holder lazy access to BadgeViewFactory.
 */
package app.badge.view

import app.text.bytes.ByteStrings

class ComponentHolder {

    companion object {
        val instanceLazy = lazy {
            ComponentHolder()
        }

        init {
            ByteStrings.decode(byteArrayOf(), 160)
        }
    }

    val valueLazy = lazy {
        BadgeViewFactory
    }
}
