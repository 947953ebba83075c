package ad.container

import android.view.ViewGroup

fun create(parent: ViewGroup): ViewGroupContainer {
    return ViewGroupContainer(parent)
}
