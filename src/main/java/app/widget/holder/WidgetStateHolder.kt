/*
 * Holds one lazily created WidgetStateHolder, built on first access.
 */
package app.widget.holder

internal class WidgetStateHolder {

    companion object {
        val lazyInstance = lazy { WidgetStateHolder() }
    }

}
