/*
 * Describes where an ad is shown and lets it be taken down. The companion's from, wrap and of all
 * wrap a ViewGroup the same way.
 */
package app.ad.action.display

import android.app.Activity
import android.view.ViewGroup

/** 广告要展示到的地方：一个容器视图，或一个页面的内容区。 */
interface AdContainer {
    /** 正在此处展示的广告会话。 */
    var tag: Any?

    val parent: ViewGroup?

    val activity: Activity?

    fun contains(container: Any): Boolean

    /** 撤下此处的广告。 */
    fun close()

    companion object {
        @JvmStatic
        fun from(group: ViewGroup): AdContainer = ad.container.ViewGroupContainer(group)

        @JvmStatic
        fun wrap(group: ViewGroup): AdContainer = from(group)

        @JvmStatic
        fun of(group: ViewGroup): AdContainer = from(group)
    }
}
