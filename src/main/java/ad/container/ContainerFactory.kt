/*
 * Wraps a given ViewGroup in a new ViewGroupContainer on each create call.
 */
package ad.container

import android.view.ViewGroup

object ContainerFactory {
fun create(parent: ViewGroup): ViewGroupContainer {
    return ViewGroupContainer(parent)
}
}
