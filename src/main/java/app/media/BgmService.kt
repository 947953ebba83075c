/*
 * Plays a looping background track from a raw resource inside a started Service, which is
 * controlled by intents whose action picks play, pause or stop. The companion's start and stop
 * helpers send those intents, and no helper sends pause. One MediaPlayer is kept in mediaPlayer
 * and reused across play commands until stop or low memory clears it. The next play after that
 * creates a fresh player.
 */
package app.media

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder
import app.log.Logger
import app.media.player.PreparedListener
import com.android.xpictsouf.tbctssquare.R

class BgmService : Service() {

    /**
     * Null means no player exists: play creates one lazily, and stop and onLowMemory drop the
     * reference.
     */
    var mediaPlayer: MediaPlayer? = null

    override fun onCreate() {
        super.onCreate()
        Logger.log("-BgmService-onCreate--")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Stops playback under memory pressure and drops the player, so a later play command
        // builds a new one.
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer = null
        }
    }

    /**
     * Binding is not supported, so the service is driven only through startService intents.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log("-BgmService-onStartCommand--")
        if (intent != null) {
            val action = intent.action
            when (action) {
                "action_play" -> {
                    try {
                        //音乐文件
                        if (mediaPlayer == null) {
                            // The player is created only when absent, so repeated play commands
                            // reuse it instead of stacking new players.
                            mediaPlayer = MediaPlayer.create(this, R.raw.b8l)
                            //循环播放
                            mediaPlayer!!.isLooping = true
                        }
                        // The prepared listener is set again on every play command and replaces
                        // the previous one.
                        mediaPlayer!!.setOnPreparedListener(PreparedListener(this))
                        mediaPlayer!!.start()

                    } catch (e: Exception) {
                        // If MediaPlayer.create returns null, the !! above throws and ends up here
                        // too. The error is printed and the command is otherwise ignored.
                        print(e.message)
                    }
                }
                "action_stop" -> {
                    if (mediaPlayer != null) {
                        mediaPlayer!!.stop()
                        mediaPlayer = null
                    }
                }
                "action_pause" -> {
                    if (mediaPlayer != null) {
                        // Pause keeps the player, so a later play resumes from the paused
                        // position.
                        mediaPlayer!!.pause()
                    }
                }
                else -> {
                }
            }

        }

        return super.onStartCommand(intent, flags, startId)

    }

    companion object {
        /**
         * Sends action_play, and the system creates the service first if it is not running.
         */
        fun start(context: Context) {
            Logger.log("--start--BgmService")
            val it = Intent(context, BgmService::class.java)
            it.action = "action_play"
            context.startService(it)
        }

        fun stop(context: Context) {
            val it = Intent(context, BgmService::class.java)
            it.action = "action_stop"
            context.startService(it)
        }
    }

}
