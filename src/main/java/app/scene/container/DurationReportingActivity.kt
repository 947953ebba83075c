/*
 * Reports how long this activity stayed alive: onCreate sends two tracking events, the second
 * deferred through lifecycleScope, then stores the start time, which onDestroy turns into a
 * bucketed seconds value sent before super.onDestroy.
 */
package app.scene.container

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ads.request.TransparentActivity
import app.text.bytes.ByteStrings
import app.storage3.AnalyticsReporter
import o000Oo0O.oO0OooOO.o0o000oO
import kotlin.math.abs

class DurationReportingActivity : TransparentActivity() {
var startTimeMillis: Long = 0L

override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)
AnalyticsReporter.track(o0o000oO.oOOOO00O(byteArrayOf(), 194))
lifecycleScope.launchWhenCreated {
AnalyticsReporter.track(ByteStrings.decode(byteArrayOf(), 235))
}
startTimeMillis = System.currentTimeMillis()
}

override fun onDestroy() {
    // Integer division truncates, so 45.9 s gives 45, which is bucketed to 60; 180 s or more
    // reports 300, and under 10 reports 10.
    val delta = abs(System.currentTimeMillis() - startTimeMillis) / 1000

    // stay duration in seconds, reported as an upper bucket bound
    val heya = when (delta) {
        in 10..29 -> 30
        in 30..59 -> 60
        in 60..179 -> 180
        else -> if (delta >= 10) 300 else 10
    }

    AnalyticsReporter.trackWithParams(
        o0o000oO.oOOOO00O(byteArrayOf(), 3),
        mapOf(
            o0o000oO.oOOOO00O(byteArrayOf(), 214) to heya.toString()
        )
    )

    super.onDestroy()
}

override fun onResume() {
    super.onResume()
}
}
