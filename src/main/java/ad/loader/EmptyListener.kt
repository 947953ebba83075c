/*
 * Implements every EventListener callback as a no-op, so subclasses override only the events they
 * need.
 */
package ad.loader

/**
 * @Description: 空的回调
 */
open class EmptyListener : EventListener {
    override fun onShow() {}

    override fun onLoad() {}

    override fun onReady() {}

    override fun onClick() {}

    override fun onClose() {}

    override fun onHide() {}

    override fun onError(error: String) {}

    companion object
}
