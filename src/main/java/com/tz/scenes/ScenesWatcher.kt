package com.tz.scenes

import app.battery.BatteryMonitor
import app.nav.core.CompletionListener

/**
 * What the scenes' provider hands on as its config: once the scenes are set up it starts the
 * watching the outside-app scenes rest on, the battery and charger receivers of [BatteryMonitor].
 */
class ScenesWatcher : CompletionListener {

    override fun onComplete() {
        BatteryMonitor.onComplete()
    }
}
