/*
 * Watches observed updates and, once any non-null value arrives, asks the owning session manager
 * to complete the session with a decoded key.
 */
package app.permission.request.ui

import app.util.text.codec.bytes.ArrayStringDecoder
import media.model.Resource
import androidx.lifecycle.Observer

// 数据非空时通知所有者完成会话
class ChangeObserver<T>(private val owner: SessionManager) : Observer<T?> {
    override fun onChanged(t: T?) {
        if ((t as Resource<*>?) != null) {
            // Each further non-null update calls completeSession again.
            owner.completeSession(ArrayStringDecoder.decode(byteArrayOf(), 107))
        }
    }
}
