package storage.query.util;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import storage.query.BoundQuery;

/**
 * Runs a bound query on a Room database (Room's DBUtil.query).
 */
public final class QueryRunner {

    private QueryRunner() {
    }

    public static Cursor query(RoomDatabase database, BoundQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.query, maybeCopy, signal);
    }
}
