/*
 * Holds one shared integer for native ad views, starting at 0.
 */
package ad.nativeview

/** 原生广告视图的共用状态。 */
object NativeAdSupport {
    @JvmField
    var state: Int = 0
}
