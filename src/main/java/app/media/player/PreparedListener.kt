package app.media.player

import android.media.MediaPlayer
import app.media.BgmService

/** Starts the background music once its player is prepared. */
class PreparedListener(private val service: BgmService) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        if (service.mediaPlayer === mp) {
            mp.start()
        }
    }
}
