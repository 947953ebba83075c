/*
 * Shares one nullable MediaPlayer reference process-wide; it stays null until assigned.
 */
package app.anim.fly

import android.media.MediaPlayer

object MediaPlayerHolder {
    var mediaPlayer: MediaPlayer? = null
}
