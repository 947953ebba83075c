/*
 * Binding goes through this wrapper so that a null string becomes SQL NULL; indexes follow
 * SQLite's 1-based numbering.
 */
package storage.query;

import androidx.room.RoomSQLiteQuery;

/**
 * A pooled query with its arguments bound (Room's RoomSQLiteQuery): acquire it, bind, run, release.
 */
public final class BoundQuery {

    public final RoomSQLiteQuery query;

    private BoundQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static BoundQuery acquire(String sql, int argumentCount) {
        return new BoundQuery(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void bindString(int index, String value) {
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
    }

    public void bindInteger(int index, long value) {
        query.bindLong(index, value);
    }

    /**
     * Returns the query to Room's shared pool, so this object must not be bound or run again
     * afterwards.
     */
    public void release() {
        query.release();
    }
}
