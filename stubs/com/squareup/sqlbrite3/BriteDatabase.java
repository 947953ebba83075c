// Stand-in for sqlbrite3's BriteDatabase: runs the callers' queries, updates and inserts on a plain SQLiteOpenHelper.
package com.squareup.sqlbrite3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

public final class BriteDatabase {

    private final SQLiteOpenHelper helper;

    public BriteDatabase(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public Cursor query(String sql, Object... args) {
        String[] bindArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            bindArgs[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        return helper.getReadableDatabase().rawQuery(sql, bindArgs);
    }

    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, String... whereArgs) {
        return helper.getWritableDatabase().updateWithOnConflict(table, values, whereClause, whereArgs, conflictAlgorithm);
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        return helper.getWritableDatabase().insertWithOnConflict(table, null, values, conflictAlgorithm);
    }
}
