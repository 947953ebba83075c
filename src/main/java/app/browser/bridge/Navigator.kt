/*
 * Marker interface with no members; defaultNavigator is a shared instance of its empty
 * NoOpNavigator.
 */
package app.browser.bridge

interface Navigator {

    companion object {
        val defaultNavigator: Navigator = NoOpNavigator()

        class NoOpNavigator : Navigator
    }
}
