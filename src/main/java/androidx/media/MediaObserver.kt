/*
 * Ties a video ad's player to its page. The page pausing pauses the player, and on destroy the
 * observer detaches itself and closes the player.
 */
package androidx.media

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media2.common.SessionPlayer

/** 随页面生命周期暂停、释放视频广告的播放器。 */
class MediaObserver(private val player: SessionPlayer) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        player.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        player.close()
    }
}
