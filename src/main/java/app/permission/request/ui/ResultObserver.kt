/*
 * Watches observed updates and, on any non-null value taken as an ApiResponse, tells the owning
 * session manager to complete the session.
 */
package app.permission.request.ui

import app.network.model.ApiResponse
import androidx.lifecycle.Observer
import support.text.StringDecoder

// 数据非空时通知所有者完成会话
class ResultObserver<T>(private val owner: SessionManager) : Observer<T?> {
    override fun onChanged(t: T?) {
        if ((t as ApiResponse<*>?) != null) {
            owner.completeSession(StringDecoder.decode(byteArrayOf(), 130))
        }
    }
}
