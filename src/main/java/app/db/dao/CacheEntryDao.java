/*
 * Runs a Room query that returns JunkItem rows for a list of package names. The SQL gets one
 * placeholder per package, each name is bound in order, and every cursor row is mapped to a
 * JunkItem built from ten nullable columns. The cursor and statement are released in a finally
 * block, whether mapping succeeds or throws.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import app.junk.model.JunkItem;
import app.security.text.codec.ObfuscatedTextDecoder;
import app.text.bytes.ByteStrings;
import o000Oo0O.oO0OooOO.o0o000oO;
import androidx.room.RoomSQLiteQuery;

public final class CacheEntryDao implements JunkScanner {

    public final RoomDatabase database;

    public CacheEntryDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<JunkItem> scanPackages(List<String> packages) {
        StringBuilder sb = new StringBuilder();
        sb.append(o0o000oO.oOOOO00O(new byte[]{}, 248));
        int size = packages.size();
        // This writes one comma-separated question mark per package, so three packages give ?,?,?
        // and an empty list writes none.
        androidx.room.util.StringUtil.appendPlaceholders(sb, size);
        // The argument count equals the placeholder count, so every index from 1 to size receives
        // a binding below.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(ObfuscatedTextDecoder.decodeInto(new byte[]{-86}, 131, sb),
                size + 0);
        // Each package is bound in order; null entries become SQL NULL.
        int i2 = 1;
        for (String str : packages) {
            if (str == null) {
                statement.bindNull(i2);
            } else {
                statement.bindString(i2, str);
            }
            i2++;
        }
        // Room throws IllegalStateException here if this blocking query is made from inside a
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, and null means no cancellation signal
        // is used.
        Cursor query = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop, and a missing column
            // throws IllegalArgumentException.
            int firstIndex = CursorUtil.getColumnIndexOrThrow(query, ByteStrings.decode(new byte[]{}, 55));
            int secondIndex = CursorUtil.getColumnIndexOrThrow(query, ByteStrings.decode(new byte[]{}, 122));
            int thirdIndex = CursorUtil.getColumnIndexOrThrow(query, ByteStrings.decode(new byte[]{}, 18));
            int fourthIndex = CursorUtil.getColumnIndexOrThrow(query, ByteStrings.decode(new byte[]{}, 229));
            int fifthIndex = CursorUtil.getColumnIndexOrThrow(query, o0o000oO.oOOOO00O(new byte[]{}, 215));
            int sixthIndex = CursorUtil.getColumnIndexOrThrow(query, ByteStrings.decode(new byte[]{}, 3));
            int seventhIndex = CursorUtil.getColumnIndexOrThrow(query, o0o000oO.oOOOO00O(new byte[]{}, 179));
            int eighthIndex = CursorUtil.getColumnIndexOrThrow(query, o0o000oO.oOOOO00O(new byte[]{}, 26));
            int ninthIndex = CursorUtil.getColumnIndexOrThrow(query, ByteStrings.decode(new byte[]{}, 96));
            int tenthIndex = CursorUtil.getColumnIndexOrThrow(query, ByteStrings.decode(new byte[]{}, 74));
            ArrayList<JunkItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Each column is checked with isNull, so SQL NULL becomes Java null rather than 0,
                // and integer columns are boxed as Long or Integer.
                arrayList.add(new JunkItem(query.isNull(firstIndex) ? null : Long.valueOf(query.getLong(firstIndex)), query.isNull(secondIndex) ? null : query.getString(secondIndex), query.isNull(thirdIndex) ? null : query.getString(thirdIndex), query.isNull(fourthIndex) ? null : Integer.valueOf(query.getInt(fourthIndex)), query.isNull(fifthIndex) ? null : Integer.valueOf(query.getInt(fifthIndex)), query.isNull(sixthIndex) ? null : query.getString(sixthIndex), query.isNull(seventhIndex) ? null : query.getString(seventhIndex), query.isNull(eighthIndex) ? null : query.getString(eighthIndex), query.isNull(ninthIndex) ? null : Integer.valueOf(query.getInt(ninthIndex)), query.isNull(tenthIndex) ? null : query.getString(tenthIndex)));
            }
            return arrayList;
        } finally {
            query.close();
            // The statement goes back to Room's shared pool and must not be used after this.
            statement.release();
        }
    }
}
