/*
 * The rules live in one SQLite table, junk_items, inside junk_rules.db at schema version 1, and
 * onCreate creates that table the first time the database is opened. initialize() builds the
 * single instance from AppHolder.context and must run before instance is read, because instance
 * stays null until then. Callers reach the rows through junkDao(), whose JunkDao reads them by
 * package name through the helper's readable database.
 */
package com.vellafen.api.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.activity.tracker.storage.AppHolder
import app.junk.model.JunkItem

// The cleaning rules: for each package, the folders (relative to the external storage) that
// hold its junk, with the type and subtype the found files are reported under.
class JunkDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "junk_rules.db", null, 1) {

    class JunkDao(private val helper: JunkDatabase) {

        fun queryPackages(packages: List<String>): List<JunkItem>? {
            // An empty list returns an empty result without opening the database.
            if (packages.isEmpty()) return emptyList()
            // One placeholder per package, so ["a", "b"] gives "?,?". The names are bound in that
            // order instead of being written into the SQL.
            val marks = packages.joinToString(",") { "?" }
            // use closes the cursor even when reading a row throws.
            return helper.readableDatabase.rawQuery(
                "SELECT id, title, label, type, subtype, package_name, description, file_path, size, extra " +
                    "FROM junk_items WHERE package_name IN ($marks)",
                packages.toTypedArray()
            ).use { cursor ->
                val items = ArrayList<JunkItem>(cursor.count)
                while (cursor.moveToNext()) {
                    // The getter indexes follow the SELECT column order, so reordering the columns
                    // there needs the same change here.
                    items.add(
                        JunkItem(
                            id = cursor.getLong(0),
                            title = cursor.getString(1),
                            label = cursor.getString(2),
                            type = cursor.getInt(3),
                            subtype = cursor.getInt(4),
                            packageName = cursor.getString(5),
                            description = cursor.getString(6),
                            filePath = cursor.getString(7),
                            size = cursor.getInt(8),
                            extra = cursor.getString(9)
                        )
                    )
                }
                items
            }
        }
    }

    /**
     * Lazy, so each helper builds one JunkDao, on the first junkDao() call.
     */
    private val dao by lazy { JunkDao(this) }

    fun junkDao(): JunkDao = dao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE junk_items (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, label TEXT, " +
                "type INTEGER, subtype INTEGER, package_name TEXT, description TEXT, file_path TEXT, " +
                "size INTEGER, extra TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        @JvmField
        var instance: JunkDatabase? = null

        @JvmStatic
        fun initialize() {
            instance = JunkDatabase(AppHolder.context)
        }
    }
}
