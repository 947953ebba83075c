/*
 * Implements the ItemDao suspend operations for IdCountPair rows over a Room database: batch
 * delete, batch store, clear, and two list reads. The constructor builds three write helpers once
 * and keeps them for the DAO's life: an insertion adapter, a deletion adapter and a shared
 * statement. Each write runs one of these inside a begin, mark-successful, end transaction block
 * on Room's coroutine write path. Each read takes a pooled query, turns every cursor row into an
 * IdCountPair, and then closes the cursor and releases the query in a finally block.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import o000Oo0O.oO0OooOO.o0o000oO;
import app.util.text.codec.bytes.ArrayStringDecoder;

public final class ItemDaoImpl implements ItemDao {
    /**
     * The database that every adapter, statement and coroutine call in this DAO runs against.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<IdCountPair> __insertionAdapterOfIdCountPair;

    public final EntityDeletionOrUpdateAdapter<IdCountPair> __deletionAdapterOfIdCountPair;

    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public ItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds three arguments per item: lastIndex at position 1, stamp at 2 and count at 3.
        this.__insertionAdapterOfIdCountPair = new EntityInsertionAdapter<IdCountPair>(__db) {
            @Override
            public String createQuery() {
                return o0o000oO.oOOOO00O(new byte[]{}, 134);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdCountPair value) {
                // A null lastIndex is bound as SQL NULL, because bindLong cannot take null. For
                // example, lastIndex null, stamp 5, count 2 binds NULL, 5, 2.
                if (value.lastIndex == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.lastIndex);
                }
                stmt.bindLong(2, value.stamp);
                stmt.bindLong(3, value.count);
            }
        };
        // Binds only lastIndex, so for deletion each item contributes just that one value as its
        // single argument.
        this.__deletionAdapterOfIdCountPair = new EntityDeletionOrUpdateAdapter<IdCountPair>(__db) {
            @Override
            public String createQuery() {
                return o0o000oO.oOOOO00O(new byte[]{}, 96);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IdCountPair value) {
                if (value.lastIndex == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.lastIndex);
                }
            }
        };
        // The statement is acquired and released around each clear call, so repeated calls reuse
        // one compiled statement.
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                ArrayStringDecoder.ByteStrings(new byte[]{}, 199);
                return ArrayStringDecoder.ByteStrings(new byte[]{}, 236);
            }
        };
    }

    /**
     * Deletes the whole array in one transaction. If any row throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the deletes already done.
     */
    @Override
    public Object delete(final IdCountPair[] items, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Room's check that this blocking block is not running inside a suspending
                // transaction.
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // Runs the deletion statement once for each item in array order. An empty
                    // array runs nothing and still commits.
                    __deletionAdapterOfIdCountPair.handleMultiple(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object queryAfter(final long timestamp,
            Continuation<? super List<IdCountPair>> $completion) {
        o0o000oO.oOOOO00O(new byte[]{}, 183);
        // Acquires a pooled query with one argument slot, and timestamp fills slot 1 below. A
        // timestamp of 1000 is bound as the long 1000.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ArrayStringDecoder.ByteStrings(new byte[]{}, 202), 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, timestamp);
        // Lets the coroutine's cancellation cancel the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IdCountPair>>() {
            @Override
            public List<IdCountPair> call() throws Exception {
                // The false flag reads directly from the returned cursor instead of copying it
                // first.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per call. A missing column
                    // throws before any row is read.
                    final int _cursorIndexOfLastIndex = CursorUtil.getColumnIndexOrThrow(_cursor, o0o000oO.oOOOO00O(new byte[]{}, 203));
                    final int _cursorIndexOfStamp = CursorUtil.getColumnIndexOrThrow(_cursor, o0o000oO.oOOOO00O(new byte[]{}, 9));
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, o0o000oO.oOOOO00O(new byte[]{}, 228));
                    // The list is sized by the cursor's row count, and zero rows yield an empty
                    // list, not null.
                    final List<IdCountPair> _result = new ArrayList<IdCountPair>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final IdCountPair _item;
                        final long _tmpStamp;
                        _tmpStamp = _cursor.getLong(_cursorIndexOfStamp);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        // The constructor takes only stamp and count, so lastIndex is set
                        // afterwards.
                        _item = new IdCountPair(_tmpStamp,_tmpCount);
                        final Integer _tmpLastIndex;
                        // Checking for NULL first keeps a stored NULL as null instead of reading
                        // it as a number.
                        if (_cursor.isNull(_cursorIndexOfLastIndex)) {
                            _tmpLastIndex = null;
                        } else {
                            _tmpLastIndex = _cursor.getInt(_cursorIndexOfLastIndex);
                        }
                        _item.lastIndex = _tmpLastIndex;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Both the cursor close and the query release run even when mapping throws, so
                    // the pooled query always goes back.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Stores the array through the insertion adapter in one transaction, binding each item as the
     * constructor's insertion adapter does.
     */
    @Override
    public Object update(final IdCountPair[] items, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    __insertionAdapterOfIdCountPair.insert(items);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clear(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction begins. It is released only
                // after endTransaction, in the same finally.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // Runs the shared statement once and ignores the returned affected-row count.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Returns the statement to the shared holder so the next clear call can reuse
                    // it.
                    __preparedStmtOfClearAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(Continuation<? super List<IdCountPair>> $completion) {
        ArrayStringDecoder.ByteStrings(new byte[]{}, 176);
        // Zero argument slots, so the query binds nothing and reads every row it selects.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(o0o000oO.oOOOO00O(new byte[]{}, 77), 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IdCountPair>>() {
            @Override
            public List<IdCountPair> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Row mapping repeats queryAfter: stamp and count go to the constructor, and a
                    // nullable lastIndex is assigned after it.
                    final int _cursorIndexOfLastIndex = CursorUtil.getColumnIndexOrThrow(_cursor, o0o000oO.oOOOO00O(new byte[]{}, 229));
                    final int _cursorIndexOfStamp = CursorUtil.getColumnIndexOrThrow(_cursor, ArrayStringDecoder.ByteStrings(new byte[]{}, 108));
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, ArrayStringDecoder.ByteStrings(new byte[]{}, 147));
                    final List<IdCountPair> _result = new ArrayList<IdCountPair>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final IdCountPair _item;
                        final long _tmpStamp;
                        _tmpStamp = _cursor.getLong(_cursorIndexOfStamp);
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        _item = new IdCountPair(_tmpStamp,_tmpCount);
                        final Integer _tmpLastIndex;
                        if (_cursor.isNull(_cursorIndexOfLastIndex)) {
                            _tmpLastIndex = null;
                        } else {
                            _tmpLastIndex = _cursor.getInt(_cursorIndexOfLastIndex);
                        }
                        _item.lastIndex = _tmpLastIndex;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor and then releasing the statement returns the pooled query
                    // even on failure.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
