/*
 * Tests BgmService by calling onStartCommand by hand with action strings, and checks the player it
 * keeps in mediaPlayer. ShadowMediaPlayer plays no sound, so the raw track's URI is first
 * registered with a 1000 ms duration and no preparation delay. Play, pause, play and stop follow
 * in turn; stop leaves the service with no player.
 */
package app.media

import android.content.Intent
import com.android.xpictsouf.tbctssquare.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class BgmServiceTest {

    @Test
    fun playsItsLoopingTrackThenPausesAndStops() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow player plays nothing; it needs to be told the track's length.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.b8l}"),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        // create runs only onCreate; each start command below is delivered directly, with
        // increasing start ids.
        val controller = Robolectric.buildService(BgmService::class.java).create()
        val service = controller.get()

        service.onStartCommand(Intent(RuntimeEnvironment.getApplication(), BgmService::class.java).setAction("action_play"), 0, 1)
        // The same player is checked through pause and resume; only stop clears the field.
        val player = service.mediaPlayer!!
        assertTrue(player.isLooping)
        assertTrue(player.isPlaying)

        // These intents name no component, and the service still handles them, acting on the
        // action alone.
        service.onStartCommand(Intent().setAction("action_pause"), 0, 2)
        assertFalse(player.isPlaying)

        service.onStartCommand(Intent().setAction("action_play"), 0, 3)
        assertTrue(player.isPlaying)

        service.onStartCommand(Intent().setAction("action_stop"), 0, 4)
        assertNull(service.mediaPlayer)
    }
}
