/*
 * Room database implementation. It supplies an SQLite open helper whose delegate creates, drops
 * and validates one table and four views at schema version 1, plus an invalidation tracker that
 * maps those views to the tables they read, and a DAO that is built on first use. Room calls
 * createOpenHelper and createInvalidationTracker while it initialises. When the database opens,
 * the delegate's onOpen stores it and starts the tracker before user callbacks run. App code calls
 * clearAllTables and getPhraseDao, and every thread shares one DAO instance through the volatile
 * phraseDao field.
 */
package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util.text.codec.bytes.ArrayStringDecoder;
import app.pages.dao.ItemRepository;
import app.pages.dao.PageDaoImpl;
import o000Oo0O.oO0OooOO.o0o000oO;

public final class PhraseDatabase_Impl extends PhraseDatabase {
    public static final int DEFAULT_INDEX;
    /**
     * Cached DAO. It is volatile so that the unlocked null check in getPhraseDao sees a fully
     * built instance published by another thread.
     */
    public volatile ItemRepository phraseDao;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables, so the first map is empty. The second map links each of four
        // view names to the single table it reads, so a write to that table also notifies
        // observers of the view.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(4);
        HashSet hashSet = new HashSet(1);
        hashSet.add(ArrayStringDecoder.decode(new byte[]{}, 209));
        hashMap2.put(ArrayStringDecoder.decode(new byte[]{}, 134), hashSet);
        HashSet hashSet2 = new HashSet(1);
        hashSet2.add(ArrayStringDecoder.decode(new byte[]{}, 63));
        hashMap2.put(o0o000oO.oOOOO00O(new byte[]{}, 236), hashSet2);
        HashSet hashSet3 = new HashSet(1);
        hashSet3.add(ArrayStringDecoder.decode(new byte[]{}, 168));
        hashMap2.put(ArrayStringDecoder.decode(new byte[]{}, 96), hashSet3);
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(ArrayStringDecoder.decode(new byte[]{}, 161));
        hashMap2.put(ArrayStringDecoder.decode(new byte[]{}, 76), hashSet4);
        // The last argument lists the observed table names, and here there is one.
        return new InvalidationTracker(this, hashMap, hashMap2, ArrayStringDecoder.decode(new byte[]{}, 129));
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version. The two strings passed after the delegate are
        // the identity hashes RoomOpenHelper compares with the stored ones to detect a changed
        // schema.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Eleven statements run in the listed order. Room calls this when the file has no
                // schema yet, or after a destructive migration has dropped everything.
                db.execSQL(ArrayStringDecoder.decode(new byte[]{}, 228));
                db.execSQL(o0o000oO.oOOOO00O(new byte[]{}, 251));
                db.execSQL(o0o000oO.oOOOO00O(new byte[]{}, 202));
                db.execSQL(ArrayStringDecoder.decode(new byte[]{}, 61));
                db.execSQL(o0o000oO.oOOOO00O(new byte[]{}, 232));
                db.execSQL(ArrayStringDecoder.decode(new byte[]{}, 57));
                db.execSQL(o0o000oO.oOOOO00O(new byte[]{}, 193));
                db.execSQL(ArrayStringDecoder.decode(new byte[]{}, 179));
                db.execSQL(o0o000oO.oOOOO00O(new byte[]{}, 20));
                db.execSQL(ArrayStringDecoder.decode(new byte[]{}, 111));
                db.execSQL(ArrayStringDecoder.decode(new byte[]{}, 217));
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes the triggers Room uses to keep FTS tables in sync, so they do not fire
                // while a migration alters tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Five statements remove the schema objects. A destructive migration uses this
                // before createAllTables rebuilds them.
                db.execSQL(ArrayStringDecoder.decode(new byte[]{}, 213));
                db.execSQL(ArrayStringDecoder.decode(new byte[]{}, 203));
                db.execSQL(ArrayStringDecoder.decode(new byte[]{}, 80));
                db.execSQL(o0o000oO.oOOOO00O(new byte[]{}, 85));
                db.execSQL(o0o000oO.oOOOO00O(new byte[]{}, 22));
                PhraseDatabase_Impl database = PhraseDatabase_Impl.this;
                int DEFAULT_INDEX = PhraseDatabase_Impl.DEFAULT_INDEX;
                // Each registered callback is only checked for null here. A null entry throws
                // NullPointerException, and none of the callbacks' methods is called.
                List<RoomDatabase.Callback> callbacks = database.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                PhraseDatabase_Impl database = PhraseDatabase_Impl.this;
                int DEFAULT_INDEX = PhraseDatabase_Impl.DEFAULT_INDEX;
                // The database reference and the invalidation tracker are set up before user
                // callbacks run, so a callback that queries through this instance finds it ready.
                database.mDatabase = db;
                PhraseDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> callbacks = PhraseDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        PhraseDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // As in dropAllTables, callbacks are only null-checked when the database is
                // created.
                PhraseDatabase_Impl database = PhraseDatabase_Impl.this;
                int DEFAULT_INDEX = PhraseDatabase_Impl.DEFAULT_INDEX;
                List<RoomDatabase.Callback> callbacks = database.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(PhraseDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected shape of the table: seven columns, each built as Column(name, type,
                // notNull, primaryKeyPosition, default, createdFrom). Only the first has
                // primary-key position 1, so the key is a single column. Only the last column
                // allows null.
                HashMap hashMap = new HashMap(7);
                hashMap.put(ArrayStringDecoder.decode(new byte[]{}, 136), new TableInfo.Column(o0o000oO.oOOOO00O(new byte[]{}, 133), o0o000oO.oOOOO00O(new byte[]{}, 206), true, 1, null, 1));
                hashMap.put(ArrayStringDecoder.decode(new byte[]{}, 90), new TableInfo.Column(o0o000oO.oOOOO00O(new byte[]{}, 66), ArrayStringDecoder.decode(new byte[]{}, 144), true, 0, null, 1));
                hashMap.put(ArrayStringDecoder.decode(new byte[]{}, 147), new TableInfo.Column(ArrayStringDecoder.decode(new byte[]{}, 248), o0o000oO.oOOOO00O(new byte[]{}, 74), true, 0, null, 1));
                String decode = ArrayStringDecoder.decode(new byte[]{}, 130);
                TableInfo.Column column = new TableInfo.Column(ArrayStringDecoder.decode(new byte[]{}, 136), ArrayStringDecoder.decode(new byte[]{}, 2), true, 0, null, 1);
                TableInfo.Column column2 = column;
                TableInfo.Column column3 = column;
                hashMap.put(decode, column);
                hashMap.put(o0o000oO.oOOOO00O(new byte[]{}, 230), new TableInfo.Column(ArrayStringDecoder.decode(new byte[]{}, 165), o0o000oO.oOOOO00O(new byte[]{}, 125), true, 0, null, 1));
                hashMap.put(o0o000oO.oOOOO00O(new byte[]{}, 81), new TableInfo.Column(o0o000oO.oOOOO00O(new byte[]{}, 135), o0o000oO.oOOOO00O(new byte[]{}, 119), true, 0, null, 1));
                hashMap.put(o0o000oO.oOOOO00O(new byte[]{}, 200), new TableInfo.Column(ArrayStringDecoder.decode(new byte[]{}, 191), o0o000oO.oOOOO00O(new byte[]{}, 192), false, 0, null, 1));
                // No foreign keys are expected. Of the four non-unique indices, two list no
                // columns and two list one column each. The equality check against the live table
                // compares all of these.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(4);
                hashSet2.add(new TableInfo.Index(o0o000oO.oOOOO00O(new byte[]{}, 21), false, Arrays.asList(new String[0])));
                hashSet2.add(new TableInfo.Index(ArrayStringDecoder.decode(new byte[]{}, 185), false, Arrays.asList(o0o000oO.oOOOO00O(new byte[]{}, 107))));
                hashSet2.add(new TableInfo.Index(o0o000oO.oOOOO00O(new byte[]{}, 248), false, Arrays.asList(new String[0])));
                hashSet2.add(new TableInfo.Index(o0o000oO.oOOOO00O(new byte[]{}, 114), false, Arrays.asList(o0o000oO.oOOOO00O(new byte[]{}, 206))));
                TableInfo tableInfo = new TableInfo(ArrayStringDecoder.decode(new byte[]{}, 87), hashMap, hashSet, hashSet2);
                // Reads the table's real structure from the open database. Any difference in
                // columns, foreign keys or indices fails validation, and the message carries both
                // the expected and the found description.
                TableInfo existingTableInfo = TableInfo.read(db, o0o000oO.oOOOO00O(new byte[]{}, 71));
                if (!tableInfo.equals(existingTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, ArrayStringDecoder.decode(new byte[]{}, 192) + tableInfo + ArrayStringDecoder.decode(new byte[]{}, 223) + existingTableInfo);
                }
                // The four views are checked in turn by comparing each expected name and SQL with
                // what the database stores. The first mismatch returns at once, so later views are
                // not examined.
                ViewInfo viewInfo = new ViewInfo(ArrayStringDecoder.decode(new byte[]{}, 163), o0o000oO.oOOOO00O(new byte[]{}, 151));
                ViewInfo existingViewInfo = ViewInfo.read(db, o0o000oO.oOOOO00O(new byte[]{}, 197));
                if (!viewInfo.equals(existingViewInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, ArrayStringDecoder.decode(new byte[]{}, 176) + viewInfo + o0o000oO.oOOOO00O(new byte[]{}, 157) + existingViewInfo);
                }
                ViewInfo viewInfo2 = new ViewInfo(ArrayStringDecoder.decode(new byte[]{}, 2), o0o000oO.oOOOO00O(new byte[]{}, 130));
                ViewInfo existingViewInfo2 = ViewInfo.read(db, o0o000oO.oOOOO00O(new byte[]{}, 246));
                if (!viewInfo2.equals(existingViewInfo2)) {
                    return new RoomOpenHelper.ValidationResult(false, o0o000oO.oOOOO00O(new byte[]{}, 100) + viewInfo2 + ArrayStringDecoder.decode(new byte[]{}, 110) + existingViewInfo2);
                }
                ViewInfo viewInfo3 = new ViewInfo(ArrayStringDecoder.decode(new byte[]{}, 47), ArrayStringDecoder.decode(new byte[]{}, 17));
                ViewInfo existingViewInfo3 = ViewInfo.read(db, o0o000oO.oOOOO00O(new byte[]{}, 230));
                if (!viewInfo3.equals(existingViewInfo3)) {
                    return new RoomOpenHelper.ValidationResult(false, ArrayStringDecoder.decode(new byte[]{}, 193) + viewInfo3 + o0o000oO.oOOOO00O(new byte[]{}, 253) + existingViewInfo3);
                }
                ViewInfo viewInfo4 = new ViewInfo(o0o000oO.oOOOO00O(new byte[]{}, 125), o0o000oO.oOOOO00O(new byte[]{}, 239));
                ViewInfo existingViewInfo4 = ViewInfo.read(db, o0o000oO.oOOOO00O(new byte[]{}, 81));
                // A successful result with no message comes back only when the table and all four
                // views match.
                return !viewInfo4.equals(existingViewInfo4) ? new RoomOpenHelper.ValidationResult(false, ArrayStringDecoder.decode(new byte[]{}, 219) + viewInfo4 + o0o000oO.oOOOO00O(new byte[]{}, 18) + existingViewInfo4) : new RoomOpenHelper.ValidationResult(true, null);
            }
        }, ArrayStringDecoder.decode(new byte[]{}, 179), ArrayStringDecoder.decode(new byte[]{}, 221));
        // A null context is rejected before the helper is built. A null name is passed through,
        // and the SupportSQLite helper treats that as an in-memory database.
        Context context = configuration.context;
        String str = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory builds the actual SQLite helper. openCallback routes the helper's
        // create, upgrade and open events to the delegate above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openCallback).build());
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room throws if this runs on the main thread, unless main-thread queries were allowed in
        // the configuration.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        List<String> tables = new java.util.ArrayList<>();
        // Collects every user table and skips SQLite's internal tables and the Android and Room
        // metadata tables, so the stored schema identity survives the wipe.
        android.database.Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')");
        try {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            // The cursor is closed before the deletes start, even if reading fails.
            cursor.close();
        }
        try {
            // All deletes share one transaction, so either every table is emptied or, on failure,
            // none is.
            super.beginTransaction();
            for (String table : tables) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint writes pending pages into the main file, and VACUUM then
            // rebuilds that file to reclaim space. VACUUM is skipped while a transaction is still
            // open, because SQLite does not allow it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The DAO type needs no type converters, so it maps to an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(ItemRepository.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.mc.cpyr.module_phrase.db.PhraseDatabase
    public ItemRepository getPhraseDao() {
        // Double-checked locking. The unlocked read returns the cached DAO on the fast path.
        // Inside the lock the field is checked again, so two threads that both pass the first
        // check still create only one PageDaoImpl.
        ItemRepository phraseDao;
        if (this.phraseDao != null) {
            return this.phraseDao;
        }
        synchronized (this) {
            if (this.phraseDao == null) {
                this.phraseDao = new PageDaoImpl(this);
            }
            phraseDao = this.phraseDao;
        }
        return phraseDao;
    }
}
