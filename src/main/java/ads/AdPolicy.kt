package ads

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The three gates in front of the content tabs (the SDK tab and the route tab of the tab container):
 * the app id is one the content is withheld from, the content is withheld from this install, or
 * the user is in the region it is withheld from. A gate is open until it is closed. A tab that a
 * gate stops marks that gate with the tab's code; [core.policy.BlockReasons] tells them.
 */
object AdPolicy {

    enum class Gate { APP_ID, INSTALL, REGION }

    /** The app ids whose content tabs are withheld. */
    @JvmField
    val blockedAppIds: MutableSet<String> = CopyOnWriteArraySet()

    /** True while the content is withheld from this install. */
    @Volatile
    @JvmStatic
    var installBlocked = false

    /** True while the user is in the region the content is withheld from. */
    @Volatile
    @JvmStatic
    var inTargetRegion = false

    private val marks = ConcurrentHashMap<Gate, MutableSet<Int>>()

    @JvmStatic
    fun isSdkTypeOne(appId: String): Boolean = appId in blockedAppIds

    @JvmStatic
    fun markSdkTypeOne(code: Int) = mark(Gate.APP_ID, code)

    @JvmStatic
    fun isSdkTypeTwo(): Boolean = installBlocked

    @JvmStatic
    fun markSdkTypeTwo(code: Int) = mark(Gate.INSTALL, code)

    @JvmStatic
    fun isTargetRegion(): Boolean = inTargetRegion

    @JvmStatic
    fun markTargetRegion(code: Int) = mark(Gate.REGION, code)

    /** The codes of the tabs that [gate] has stopped. */
    @JvmStatic
    fun marked(gate: Gate): Set<Int> = marks[gate]?.toSet() ?: emptySet()

    private fun mark(gate: Gate, code: Int) {
        marks.getOrPut(gate) { CopyOnWriteArraySet() }.add(code)
    }
}
