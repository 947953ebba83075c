/*
 * Suspend-callable wrapper that calls BatteryMonitor.processListeners directly and ignores scope.
 */
package app.battery

class BatteryTask {
    suspend operator fun invoke(scope: Any?) {
        invokeSuspend()
    }

    private fun invokeSuspend() {
        BatteryMonitor.processListeners()
    }
}
