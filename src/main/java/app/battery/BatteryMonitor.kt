/*
 * Tracks whether the device is charging and its battery level, and passes changes on to observers.
 * At first use, the singleton seeds the charging flag from the battery system service. Once
 * onComplete runs, it registers two broadcast receivers through their registrars. The receivers
 * feed updateState, which writes the shared BatteryState and publishes it to a LiveData on the
 * main thread. When asked, updateState also hands the charging flag to each BatteryListener on a
 * background coroutine.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.framework.core.common.base.global.baseAppComponent
import app.common.base.core.infra.logging.Logging
import app.common.base.util.text.ByteArrayDecoder
import app.nav.core.CompletionListener
import app.nav.core.listener.ListenerHolder
import support.text.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer

object BatteryMonitor : CompletionListener {

    /**
     * Resolved on first read, which happens in init, so the system service is fetched only once.
     */
    private val batteryManagerLazy = lazy {
        val application = baseAppComponent.application()
        // XOR-chain decoding: each byte is xored with its predecessor, the first one with the key
        val bs = byteArrayOf()
        // Walks from the top index down so each byte is combined with its predecessor before that
        // predecessor is itself changed.
        for (i in 13 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 230).toByte()
        application.getSystemService(String(bs, Charsets.UTF_8)) as BatteryManager
    }
    /**
     * SupervisorJob keeps one failed listener coroutine from cancelling the scope and every later
     * launch.
     */
    private val scopeContext = Dispatchers.Default + SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(scopeContext)
    /**
     * Holds the latest BatteryState for observers, and is written only through setState on the
     * main thread.
     */
    private val listeners = MutableLiveData<BatteryState>()
    /**
     * One instance is mutated in place by updateState and PowerReceiver, so calling setState with
     * that same object just republishes it.
     */
    var state = BatteryState()
        private set
    private val receivers = listOf(PowerStateRegistrar(), ChargeStateRegistrar())

    fun interface BatteryListener {
        fun onStateChanged(state: Int)
    }

    val listenerHolder = ListenerHolder<BatteryListener>()

    /**
     * One consumer is reused for every dispatch, so its state field must be set before process
     * runs, as updateState does.
     */
    private val stateConsumer = object : Consumer<BatteryListener> {

        var state: Int = 0

        override fun accept(t: BatteryListener?) {
            t?.onStateChanged(state)
        }
    }

    // Hands the last charging state to every registered listener.
    fun processListeners() {
        listenerHolder.process(stateConsumer)
    }

    class BatteryState {

        var level: Int = 0

        /**
         * Uses 1 for charging and 0 otherwise; init replaces the default of 1.
         */
        var charging: Int = 1
    }

    init {
        // isCharging needs API 23, so older devices start as not charging; for example, SDK 22
        // gives charging 0.
        state.charging = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && batteryManagerLazy.value.isCharging)
            1 else 0
    }

    /**
     * With notify false, only the shared state and the consumer value change, and PowerReceiver
     * then publishes through setState itself. With notify true, the LiveData update and the
     * listener dispatch both run asynchronously.
     */
    private fun updateState(charging: Int, notify: Boolean) {
        state.charging = charging
        if (notify)
            setState(state)
        // Set before the launch below so the coroutine hands listeners the new value.
        stateConsumer.state = charging
        if (notify)
            scope.launch {
                listenerHolder.process(stateConsumer)
            }
    }

    /**
     * Builds a fresh Logger through Logging.forTag on every access.
     */
    val logger: Logging.Logger
        get() {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 162).toByte()
            return Logging.forTag(String(bs, Charsets.UTF_8))
        }

    fun setState(state: BatteryState) {
        this.state = state
        // LiveData.setValue must run on the main thread; Main.immediate runs inline when already
        // there and posts otherwise.
        scope.launch(Dispatchers.Main.immediate) {
            listeners.setValue(state)
        }
    }

    /**
     * Starts monitoring: logs first, then registers the power receiver and then the charge
     * receiver, in list order.
     */
    override fun onComplete() {
        val batteryLogger = logger
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 67).toByte()
        batteryLogger.log(String(bs, Charsets.UTF_8))
        receivers.forEach { it.onComplete() }
    }

    private class PowerStateRegistrar : CompletionListener {

        /**
         * Lazy, so repeated onComplete calls register the same receiver instance.
         */
        private val receiverProvider = lazy { PowerReceiver() }

        private val context: Context
            get() = baseAppComponent.application()

        override fun onComplete() {
            val filter = IntentFilter()
            val bs = byteArrayOf()
            for (i in 36 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 243).toByte()
            filter.addAction(String(bs, Charsets.UTF_8))
            // A failed registration is logged and swallowed, so monitoring continues without this
            // receiver.
            try {
                context.registerReceiver(receiverProvider.value, filter)
            } catch (e: Exception) {
                val batteryLogger = logger
                val bs1 = byteArrayOf()
                for (i in 27 downTo 1) {
                    bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
                }
                bs1[0] = (bs1[0].toInt() xor 124).toByte()
                batteryLogger.error(e, String(bs1, Charsets.UTF_8))
            }
        }

        private class PowerReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context != null && intent != null && intent.action != null) {
                    val action = intent.action
                    val bs = byteArrayOf()
                    ByteArrayDecoder.decode(bs, 243)
                    if (action == String(bs, Charsets.UTF_8)) {
                        val bs2 = byteArrayOf()
                        ByteArrayDecoder.decode(bs2, 77)
                        // Missing extras default to level 0 and status -1; -1 matches neither
                        // status below, so it counts as not charging.
                        val level = intent.getIntExtra(String(bs2, Charsets.UTF_8), 0)
                        val bs4 = byteArrayOf()
                        ByteArrayDecoder.decode(bs4, 81)
                        val status = intent.getIntExtra(String(bs4, Charsets.UTF_8), -1)
                        val isCharging =
                            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
                        // Passes notify false, so BatteryListeners are not called on this path;
                        // only the LiveData is refreshed, by setState below.
                        updateState(if (isCharging) 1 else 0, false)
                        val batteryLogger = logger
                        val bs6 = byteArrayOf()
                        ByteArrayDecoder.decode(bs6, 176)
                        batteryLogger.log(
                            String(bs6, Charsets.UTF_8) + " " + level +
                                StringDecoder.decodeToString(byteArrayOf(), 231) + isCharging
                        )
                        // Level is written after the charging update so the single setState below
                        // publishes both values together.
                        state.level = level
                        setState(state)
                    }
                }
            }
        }
    }

    private class ChargeStateRegistrar : CompletionListener {

        private val receiverProvider = lazy { ChargeReceiver() }

        private val context: Context
            get() = baseAppComponent.application()

        override fun onComplete() {
            val filter = IntentFilter()
            val bs = byteArrayOf()
            for (i in 43 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 97).toByte()
            filter.addAction(String(bs, Charsets.UTF_8))
            val bs1 = byteArrayOf()
            for (i in 46 downTo 1) {
                bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
            }
            bs1[0] = (bs1[0].toInt() xor 221).toByte()
            filter.addAction(String(bs1, Charsets.UTF_8))
            try {
                // Both actions go to one receiver, which tells them apart by comparing the action
                // string.
                context.registerReceiver(receiverProvider.value, filter)
            } catch (e: Exception) {
                val batteryLogger = logger
                val bs2 = byteArrayOf()
                for (i in 22 downTo 1) {
                    bs2[i] = (bs2[i].toInt() xor bs2[i - 1].toInt()).toByte()
                }
                bs2[0] = (bs2[0].toInt() xor 155).toByte()
                batteryLogger.error(e, String(bs2, Charsets.UTF_8))
            }
        }

        private class ChargeReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context != null && intent != null && intent.action != null) {
                    val action = intent.action
                    val bs = byteArrayOf()
                    ByteArrayDecoder.decode(bs, 97)
                    if (action == String(bs, Charsets.UTF_8)) {
                        val batteryLogger = logger
                        val bs2 = byteArrayOf()
                        ByteArrayDecoder.decode(bs2, 129)
                        batteryLogger.log(String(bs2, Charsets.UTF_8))
                        // Notifies both LiveData observers and BatteryListeners, unlike the power
                        // receiver path.
                        updateState(1, true)
                    } else {
                        val otherAction = intent.action
                        val bs2 = byteArrayOf()
                        ByteArrayDecoder.decode(bs2, 221)
                        // Actions that match neither string are ignored and leave the state
                        // unchanged.
                        if (otherAction == String(bs2, Charsets.UTF_8)) {
                            val batteryLogger = logger
                            val bs4 = byteArrayOf()
                            ByteArrayDecoder.decode(bs4, 163)
                            batteryLogger.log(String(bs4, Charsets.UTF_8))
                            updateState(0, true)
                        }
                    }
                }
            }
        }
    }
}
