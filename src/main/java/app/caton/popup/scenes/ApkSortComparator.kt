/*
 * Orders app entries by descending update time, so the most recently updated entry sorts first.
 */
package app.caton.popup.scenes

import app.data.dao.AppEntry
import java.util.Comparator

class ApkSortComparator : Comparator<AppEntry> {
    override fun compare(o1: AppEntry, o2: AppEntry): Int {
        return (o2.updateTime compareTo o1.updateTime)
    }
}
