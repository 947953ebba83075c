/*
 * A handle to one ad display, which can be closed or rebound to another container.
 */
package app.ad.action.display

/** 一次广告展示的句柄：可撤下广告。 */
interface SceneItem {
    fun close()

    /** 把这次展示放进另一个容器（如列表行复用时），用给定的视图工厂。 */
    fun bind(container: AdContainer, primary: app.ad.action.view.ViewAction?, reward: app.ad.action.view.ViewAction?)
}
