package app.anim.fly

import android.media.MediaPlayer

object MediaPlayerHolder {
    var player: MediaPlayer? = null
}
