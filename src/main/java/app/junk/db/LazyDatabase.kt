/*
 * Exposes the junk DAO, creating the shared JunkDatabase only if no instance exists yet.
 */
package app.junk.db

import com.vellafen.api.db.JunkDatabase

class LazyDatabase {

    // ==============================
    // 单例数据库的 DAO（首次访问时在同步块中创建数据库）
    // ==============================
    val database by lazy {
        val junkDatabase = synchronized(JunkDatabase) {
            if (JunkDatabase.instance == null) {
                JunkDatabase.initialize()
            }
            // The !! throws if initialize leaves instance null.
            JunkDatabase.instance!!
        }
        junkDatabase.junkDao()
    }
}
