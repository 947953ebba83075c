package com.tz.scenes.impl.ui.popup.entity;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.dao.ItemDao;
import app.data.dao.ItemDaoImpl;
import o000Oo0O.oO0OooOO.o0o000oO;

/** Room's implementation of {@link ScenesBatteryDatabase} (version 2): the battery history table and its DAO. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
    private volatile ItemDao _itemDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(o0o000oO.oOOOO00O(new byte[]{}, 41));
                _db.execSQL(androidx.room.RoomMasterTable.CREATE_QUERY);
                _db.execSQL(androidx.room.RoomMasterTable.createInsertQuery(o0o000oO.oOOOO00O(new byte[]{}, 57)));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(o0o000oO.oOOOO00O(new byte[]{}, 112));
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsBattery = new HashMap<String, TableInfo.Column>(3);
                _columnsBattery.put(o0o000oO.oOOOO00O(new byte[]{}, 203), new TableInfo.Column(o0o000oO.oOOOO00O(new byte[]{}, 203), o0o000oO.oOOOO00O(new byte[]{}, 77), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBattery.put(o0o000oO.oOOOO00O(new byte[]{}, 9), new TableInfo.Column(o0o000oO.oOOOO00O(new byte[]{}, 9), o0o000oO.oOOOO00O(new byte[]{}, 77), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBattery.put(o0o000oO.oOOOO00O(new byte[]{}, 228), new TableInfo.Column(o0o000oO.oOOOO00O(new byte[]{}, 228), o0o000oO.oOOOO00O(new byte[]{}, 77), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBattery = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBattery = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBattery = new TableInfo(o0o000oO.oOOOO00O(new byte[]{}, 166), _columnsBattery, _foreignKeysBattery, _indicesBattery);
                final TableInfo _existingBattery = TableInfo.read(_db, o0o000oO.oOOOO00O(new byte[]{}, 166));
                if (! _infoBattery.equals(_existingBattery)) {
                    return new RoomOpenHelper.ValidationResult(false, o0o000oO.oOOOO00O(new byte[]{}, 31)
                            + _infoBattery + o0o000oO.oOOOO00O(new byte[]{}, 148) + _existingBattery);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, o0o000oO.oOOOO00O(new byte[]{}, 57), o0o000oO.oOOOO00O(new byte[]{}, 90));
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, o0o000oO.oOOOO00O(new byte[]{}, 166));
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL(o0o000oO.oOOOO00O(new byte[]{}, 219));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query(o0o000oO.oOOOO00O(new byte[]{}, 71)).close();
            if (!_db.inTransaction()) {
                _db.execSQL(o0o000oO.oOOOO00O(new byte[]{}, 183));
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ItemDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public ItemDao getBatteryDao() {
        if (_itemDao != null) {
            return _itemDao;
        } else {
            synchronized(this) {
                if(_itemDao == null) {
                    _itemDao = new ItemDaoImpl(this);
                }
                return _itemDao;
            }
        }
    }
}
