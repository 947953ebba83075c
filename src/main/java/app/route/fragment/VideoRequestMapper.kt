/*
 * Maps each upstream TabEntry to a video view. It builds a DownloadInfo from the entry's sdkAppid,
 * sdkCode and promoteId, then asks the video module for a view bound to the request's activity.
 */
package app.route.fragment

import app.download.model.DownloadInfo
import ads.settings.TabSettings
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import io.reactivex.rxjava3.functions.Function

/**
 * 将 TabEntry 转换为 DownloadInfo，并交给快手视频模块处理。
 */
class VideoRequestMapper<T, R>(
    val requestParams: RequestParams,
    val video: KuaiShouVideo
) : Function<Any, Any> {

    override fun apply(o: Any): Any? {
        // Non-TabEntry input throws ClassCastException outside the try, so that error is not
        // wrapped.
        val entry = o as TabSettings.TabEntry
        try {
            return video.getVideoView(
                requestParams.requestConfig, DownloadInfo(
                    entry.sdkAppid,
                    entry.sdkCode,
                    entry.promoteId
                )
            )
        } catch (th: Throwable) {
            // Any failure from getVideoView is rethrown as a RuntimeException that keeps the
            // original cause.
            throw RuntimeException(
                oOO0oOO0.o00OO0O.o0000O00.o00o0o.o00o0o.o00o0o.o00o0o(byteArrayOf(), 254),
                th
            )
        }
    }
}
