package app.ad.action.display

/** 一次广告展示的句柄：可撤下广告。 */
interface SceneItem {
    fun close()
}
