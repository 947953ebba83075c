/*
 * Contract for turning a list of package names into matching junk entries.
 */
package app.db.dao

import app.junk.model.JunkItem

interface JunkScanner {
    fun scanPackages(packageNames: List<String>): List<JunkItem>
}
