package ad.loader

/**
 * @Description: 集合所有广告事件数据回调
 */
interface EventListener {
    /**
     * 广告展示
     */
    fun onShow()

    /**
     * 广告数据加载完成
     */
    fun onLoad()

    /**
     * 广告渲染完成
     */
    fun onReady()

    /**
     * 广告点击
     */
    fun onClick()

    /**
     * 广告关闭
     */
    fun onClose()

    /**
     * 广告隐藏
     */
    fun onHide()

    /**
     * 广告失败
     * @param error
     */
    fun onError(error: String)
}
