/*
 * Ranks every pair of scenes as equal, so a stable sort keeps their existing order.
 */
package popup.scenes.manager

class ZeroComparator<T> : Comparator<PopupScene> {
    override fun compare(o1: PopupScene, o2: PopupScene): Int {
        return 0
    }
}
