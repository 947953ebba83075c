/*
 * Reads rows from a Room database for the ItemRepository interface, one query per method. Every
 * method acquires a BoundQuery from a decoded SQL text and an argument count, binds its arguments
 * by position, checks that the caller is not in a suspending transaction, runs the query through
 * QueryRunner and then maps the Cursor. The four list methods collect column 0 of each row into a
 * List of String. The other four build one ItemRecord from the first row or return null. Each
 * method closes its cursor and releases its query in a finally block, and the database field is
 * the only shared state.
 */
package app.pages.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import support.text.StringDecoder;
import app.store.model.ItemRecord;
import storage.query.BoundQuery;
import storage.query.util.QueryRunner;
import storage.support.DbSupport;

/**
 * Methods keep nothing between calls; each one owns its BoundQuery and Cursor only for the length
 * of that call, so the order in which callers use these methods does not matter to this class.
 */
public final class PageDaoImpl implements ItemRepository {

    /**
     * Set once by the constructor and used by every method, both for the transaction check and as
     * the target handed to QueryRunner.query.
     */
    public final RoomDatabase database;

    /**
     * Stores the database as given with no null check, so a null database would only fail when the
     * first query method calls into it.
     */
    public PageDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
    }

    @Override
    public List<String> filterItems(String textArg, int numberArg) {
        // The decoded text is not used.
        StringDecoder.decode(new byte[]{}, 64);
        // The count passed to acquire is 2, matching the two bind calls that follow at positions 1
        // and 2; positions here count from 1, not 0.
        BoundQuery query = BoundQuery.acquire(StringDecoder.decode(new byte[]{}, 1), 2);
        query.bindString(1, textArg);
        query.bindInteger(2, numberArg);
        // Runs before the query, so a caller inside a suspending Room transaction fails here,
        // before any cursor is opened.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(this.database, query, false, null);
        try {
            // Capacity comes from the row count so the list never has to grow; for example, a
            // result of 5 rows gives capacity 5 followed by five add calls.
            ArrayList<String> result = new ArrayList<>(cursor.getCount());

            // The cursor starts before the first row, so the first moveToNext lands on row one;
            // with no rows the loop body never runs and an empty list, not null, is returned.
            while (cursor.moveToNext()) {
                // A NULL in column 0 is kept as a null element rather than skipped, so the list
                // size always equals the row count; rows a, NULL, b give [a, null, b].
                String value = cursor.isNull(0) ? null : cursor.getString(0);
                result.add(value);
            }

            return result;
        } finally {
            // Runs on the normal return and on any exception thrown while reading; the cursor is
            // closed first and the query released after, so the query outlives every read from its
            // cursor.
            cursor.close();
            query.release();
        }
    }

    /**
     * Same steps as filterItems with a different SQL text: one string and one int are bound, and
     * column 0 of each row is returned in row order.
     */
    @Override
    public List<String> listItems(String textArg, int numberArg) {
        // The decoded text is not used.
        DbSupport.decodeString(new byte[]{}, 107);
        BoundQuery query = BoundQuery.acquire(DbSupport.decodeString(new byte[]{}, 202), 2);
        query.bindString(1, textArg);
        query.bindInteger(2, numberArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(this.database, query, false, null);
        try {
            ArrayList<String> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String value = cursor.isNull(0) ? null : cursor.getString(0);
                result.add(value);
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same shape as filterItems and listItems; only the SQL text handed to acquire differs, so
     * what the returned strings hold depends entirely on that text.
     */
    @Override
    public List<String> searchItems(String textArg, int numberArg) {
        // The decoded text is not used.
        DbSupport.decodeString(new byte[]{}, 18);
        BoundQuery query = BoundQuery.acquire(DbSupport.decodeString(new byte[]{}, 153), 2);
        query.bindString(1, textArg);
        query.bindInteger(2, numberArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(this.database, query, false, null);
        try {
            ArrayList<String> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String value = cursor.isNull(0) ? null : cursor.getString(0);
                result.add(value);
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Like the other list methods, returns one String per row from column 0, keeps NULLs as null
     * entries, and gives an empty list when there are no rows.
     */
    @Override
    public List<String> listHistory(String textArg, int numberArg) {
        // The decoded text is not used.
        StringDecoder.decode(new byte[]{}, 135);
        BoundQuery query = BoundQuery.acquire(StringDecoder.decode(new byte[]{}, 118), 2);
        query.bindString(1, textArg);
        query.bindInteger(2, numberArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(this.database, query, false, null);
        try {
            ArrayList<String> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String value = cursor.isNull(0) ? null : cursor.getString(0);
                result.add(value);
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Binds two strings and turns at most one row into an ItemRecord; rows after the first are
     * never read.
     */
    @Override
    public ItemRecord findItem(String firstArg, String secondArg) {
        // The decoded text is not used.
        DbSupport.decodeString(new byte[]{}, 216);
        BoundQuery query = BoundQuery.acquire(StringDecoder.decode(new byte[]{}, 90), 2);
        query.bindString(1, firstArg);
        query.bindString(2, secondArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(this.database, query, false, null);
        try {
            // Column indices are looked up by name once, before the cursor moves, so the row read
            // below does not depend on column order in the SQL text.
            int firstColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 248));
            int secondColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 205));
            int thirdColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 123));
            int fourthColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 0));
            int fifthColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 58));
            int sixthColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 155));
            int seventhColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 125));
            // moveToFirst returns false for an empty result, which leads to the null return, so
            // callers must be ready for a null record.
            if (cursor.moveToFirst()) {
                // The first column is read with getLong without the isNull check used for the six
                // string columns below.
                long firstValue = cursor.getLong(firstColumn);
                String secondValue = cursor.isNull(secondColumn) ? null : cursor.getString(secondColumn);
                String thirdValue = cursor.isNull(thirdColumn) ? null : cursor.getString(thirdColumn);
                String fourthValue = cursor.isNull(fourthColumn) ? null : cursor.getString(fourthColumn);
                String fifthValue = cursor.isNull(fifthColumn) ? null : cursor.getString(fifthColumn);
                String sixthValue = cursor.isNull(sixthColumn) ? null : cursor.getString(sixthColumn);
                String seventhValue = cursor.isNull(seventhColumn) ? null : cursor.getString(seventhColumn);
                // Arguments go in the same order the indices were looked up, first through
                // seventh, so adding or moving a column means changing the lookup, the read and
                // this call together.
                return new ItemRecord(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue);
            } else {
                // Reached only when the query returned no rows; the finally block still closes the
                // cursor and releases the query.
                return null;
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Maps its result exactly as findItem does: two bound strings, seven columns found by name,
     * then the first row or null.
     */
    @Override
    public ItemRecord removeItem(String firstArg, String secondArg) {
        // The decoded text is not used.
        DbSupport.decodeString(new byte[]{}, 214);
        BoundQuery query = BoundQuery.acquire(DbSupport.decodeString(new byte[]{}, 33), 2);
        query.bindString(1, firstArg);
        query.bindString(2, secondArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(this.database, query, false, null);
        try {
            int firstColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 26));
            int secondColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 254));
            int thirdColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 189));
            int fourthColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 199));
            int fifthColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 166));
            int sixthColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 21));
            int seventhColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 104));
            // As in findItem, a missing row yields null rather than an ItemRecord with empty
            // fields.
            if (cursor.moveToFirst()) {
                long firstValue = cursor.getLong(firstColumn);
                String secondValue = cursor.isNull(secondColumn) ? null : cursor.getString(secondColumn);
                String thirdValue = cursor.isNull(thirdColumn) ? null : cursor.getString(thirdColumn);
                String fourthValue = cursor.isNull(fourthColumn) ? null : cursor.getString(fourthColumn);
                String fifthValue = cursor.isNull(fifthColumn) ? null : cursor.getString(fifthColumn);
                String sixthValue = cursor.isNull(sixthColumn) ? null : cursor.getString(sixthColumn);
                String seventhValue = cursor.isNull(seventhColumn) ? null : cursor.getString(seventhColumn);
                return new ItemRecord(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue);
            } else {
                return null;
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Takes no arguments and returns the first row of its query as an ItemRecord, or null when
     * there is none.
     */
    @Override
    public ItemRecord latestItem() {
        // The decoded text is not used.
        DbSupport.decodeString(new byte[]{}, 66);
        // Acquires with an argument count of 0 and binds nothing, so no parameters are supplied to
        // this SQL text.
        BoundQuery query = BoundQuery.acquire(DbSupport.decodeString(new byte[]{}, 85), 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(this.database, query, false, null);
        try {
            int firstColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 78));
            int secondColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 155));
            int thirdColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 189));
            int fourthColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 23));
            int fifthColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 107));
            int sixthColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 212));
            int seventhColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 33));
            // Only the first row is read; if the query yields several rows, the rest are ignored,
            // so which row is returned depends on any ordering in the SQL text.
            if (cursor.moveToFirst()) {
                long firstValue = cursor.getLong(firstColumn);
                String secondValue = cursor.isNull(secondColumn) ? null : cursor.getString(secondColumn);
                String thirdValue = cursor.isNull(thirdColumn) ? null : cursor.getString(thirdColumn);
                String fourthValue = cursor.isNull(fourthColumn) ? null : cursor.getString(fourthColumn);
                String fifthValue = cursor.isNull(fifthColumn) ? null : cursor.getString(fifthColumn);
                String sixthValue = cursor.isNull(sixthColumn) ? null : cursor.getString(sixthColumn);
                String seventhValue = cursor.isNull(seventhColumn) ? null : cursor.getString(seventhColumn);
                return new ItemRecord(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue);
            } else {
                return null;
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same two-string binding and single-row mapping as findItem; the returned record holds
     * whatever the query's first row contains, or null when there are no rows.
     */
    @Override
    public ItemRecord updateItem(String firstArg, String secondArg) {
        // The decoded text is not used.
        StringDecoder.decode(new byte[]{}, 118);
        BoundQuery query = BoundQuery.acquire(DbSupport.decodeString(new byte[]{}, 178), 2);
        query.bindString(1, firstArg);
        query.bindString(2, secondArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(this.database, query, false, null);
        try {
            int firstColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 55));
            int secondColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 124));
            int thirdColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 33));
            int fourthColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 229));
            int fifthColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 1));
            int sixthColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 218));
            int seventhColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 191));
            if (cursor.moveToFirst()) {
                long firstValue = cursor.getLong(firstColumn);
                String secondValue = cursor.isNull(secondColumn) ? null : cursor.getString(secondColumn);
                String thirdValue = cursor.isNull(thirdColumn) ? null : cursor.getString(thirdColumn);
                String fourthValue = cursor.isNull(fourthColumn) ? null : cursor.getString(fourthColumn);
                String fifthValue = cursor.isNull(fifthColumn) ? null : cursor.getString(fifthColumn);
                String sixthValue = cursor.isNull(sixthColumn) ? null : cursor.getString(sixthColumn);
                String seventhValue = cursor.isNull(seventhColumn) ? null : cursor.getString(seventhColumn);
                return new ItemRecord(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue);
            } else {
                return null;
            }
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Follows the findItem pattern: binds firstArg at 1 and secondArg at 2, looks up seven
     * columns, and builds an ItemRecord from the first row or returns null.
     */
    @Override
    public ItemRecord createItem(String firstArg, String secondArg) {
        // The decoded text is not used.
        DbSupport.decodeString(new byte[]{}, 133);
        BoundQuery query = BoundQuery.acquire(StringDecoder.decode(new byte[]{}, 212), 2);
        query.bindString(1, firstArg);
        query.bindString(2, secondArg);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(this.database, query, false, null);
        try {
            int firstColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 184));
            int secondColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 39));
            int thirdColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 222));
            int fourthColumn = DbSupport.columnIndex(cursor, StringDecoder.decode(new byte[]{}, 114));
            int fifthColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 252));
            int sixthColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 239));
            int seventhColumn = DbSupport.columnIndex(cursor, DbSupport.decodeString(new byte[]{}, 239));
            if (cursor.moveToFirst()) {
                long firstValue = cursor.getLong(firstColumn);
                String secondValue = cursor.isNull(secondColumn) ? null : cursor.getString(secondColumn);
                String thirdValue = cursor.isNull(thirdColumn) ? null : cursor.getString(thirdColumn);
                String fourthValue = cursor.isNull(fourthColumn) ? null : cursor.getString(fourthColumn);
                String fifthValue = cursor.isNull(fifthColumn) ? null : cursor.getString(fifthColumn);
                String sixthValue = cursor.isNull(sixthColumn) ? null : cursor.getString(sixthColumn);
                String seventhValue = cursor.isNull(seventhColumn) ? null : cursor.getString(seventhColumn);
                return new ItemRecord(firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue, seventhValue);
            } else {
                return null;
            }
        } finally {
            // Cleanup order matches the other methods: the cursor is closed before the query is
            // released, on every exit from the try block.
            cursor.close();
            query.release();
        }
    }
}
