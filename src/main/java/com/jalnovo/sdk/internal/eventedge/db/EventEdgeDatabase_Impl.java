package com.jalnovo.sdk.internal.eventedge.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.d;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding session_reference and envelopes at schema version 1.
 */
@Instrumented
public final class EventEdgeDatabase_Impl extends EventEdgeDatabase {
  private volatile SessionReferenceDao _sessionReferenceDao;

  private volatile EnvelopeDao _envelopeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.a(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Plain SQLiteDatabase handles are routed through the New Relic wrapper so the statement
        // is recorded; other handles execute directly, and both paths run the same SQL.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.H("CREATE TABLE IF NOT EXISTS `session_reference` (`sessionId` TEXT NOT NULL, `fedContext` TEXT NOT NULL, `token` TEXT NOT NULL, `unackedMessageCount` INTEGER NOT NULL, `isFresh` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `session_reference` (`sessionId` TEXT NOT NULL, `fedContext` TEXT NOT NULL, `token` TEXT NOT NULL, `unackedMessageCount` INTEGER NOT NULL, `isFresh` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.H("CREATE TABLE IF NOT EXISTS `envelopes` (`envelopeCategory` TEXT NOT NULL, `listOfMessages` TEXT NOT NULL, PRIMARY KEY(`envelopeCategory`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `envelopes` (`envelopeCategory` TEXT NOT NULL, `listOfMessages` TEXT NOT NULL, PRIMARY KEY(`envelopeCategory`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Row 42 stores the schema identity hash that Room compares on open to detect a changed
          // schema.
          _db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7141e8dde139355d8d849aa43cda9e0')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7141e8dde139355d8d849aa43cda9e0')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.H("DROP TABLE IF EXISTS `session_reference`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `session_reference`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.H("DROP TABLE IF EXISTS `envelopes`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `envelopes`");
        }
        // After dropping tables, registered callbacks are told a destructive migration happened.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is kept before tracker setup and callbacks, which rely on it.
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
        androidx.room.util.b.a(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live table layout against the expected columns; any mismatch returns a
      // failure naming the entity with expected and found details.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, d.a> _columnsSessionReference = new HashMap<String, d.a>(5);
        // In each column entry, a first argument of 1 marks the primary key column, and the final
        // true marks it NOT NULL.
        _columnsSessionReference.put("sessionId", new d.a(1, 1, "sessionId", "TEXT", null, true));
        _columnsSessionReference.put("fedContext", new d.a(0, 1, "fedContext", "TEXT", null, true));
        _columnsSessionReference.put("token", new d.a(0, 1, "token", "TEXT", null, true));
        _columnsSessionReference.put("unackedMessageCount", new d.a(0, 1, "unackedMessageCount", "INTEGER", null, true));
        _columnsSessionReference.put("isFresh", new d.a(0, 1, "isFresh", "INTEGER", null, true));
        final HashSet _foreignKeysSessionReference = new HashSet(0);
        final HashSet _indicesSessionReference = new HashSet(0);
        final d _infoSessionReference = new d("session_reference", _columnsSessionReference, _foreignKeysSessionReference, _indicesSessionReference);
        final d _existingSessionReference = d.a(_db, "session_reference");
        if (!_infoSessionReference.equals(_existingSessionReference)) {
          return new RoomOpenHelper.ValidationResult(false, "session_reference(com.jalnovo.sdk.internal.eventedge.db.SessionReferenceEntity).\n"
                  + " Expected:\n" + _infoSessionReference + "\n"
                  + " Found:\n" + _existingSessionReference);
        }
        final HashMap<String, d.a> _columnsEnvelopes = new HashMap<String, d.a>(2);
        _columnsEnvelopes.put("envelopeCategory", new d.a(1, 1, "envelopeCategory", "TEXT", null, true));
        _columnsEnvelopes.put("listOfMessages", new d.a(0, 1, "listOfMessages", "TEXT", null, true));
        final HashSet _foreignKeysEnvelopes = new HashSet(0);
        final HashSet _indicesEnvelopes = new HashSet(0);
        final d _infoEnvelopes = new d("envelopes", _columnsEnvelopes, _foreignKeysEnvelopes, _indicesEnvelopes);
        final d _existingEnvelopes = d.a(_db, "envelopes");
        if (!_infoEnvelopes.equals(_existingEnvelopes)) {
          return new RoomOpenHelper.ValidationResult(false, "envelopes(com.jalnovo.sdk.internal.eventedge.db.EnvelopeEntity).\n"
                  + " Expected:\n" + _infoEnvelopes + "\n"
                  + " Found:\n" + _existingEnvelopes);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f7141e8dde139355d8d849aa43cda9e0", "a145121f54d261a31fa96a7bc34c7fae");
    final SupportSQLiteOpenHelper.b _sqliteConfig = new SupportSQLiteOpenHelper.b(config.a, config.b, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are observed so queries watching either get invalidated when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "session_reference","envelopes");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so calling it on the main thread is rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both tables are emptied in one transaction so neither is cleared without the other.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.H("DELETE FROM `session_reference`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `session_reference`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.H("DELETE FROM `envelopes`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `envelopes`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends because VACUUM cannot run inside
      // one; the checkpoint flushes the WAL first so the space can be reclaimed.
      _db.o0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped when a transaction is still open on this handle, for example when the
      // caller is already inside one.
      if (!_db.y0()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.H("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionReferenceDao.class, SessionReferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EnvelopeDao.class, EnvelopeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation; the volatile field makes the published DAO visible to other
   * threads, and the lock ensures only one instance is built.
   */
  @Override
  public SessionReferenceDao sessionReferenceDao() {
    if (_sessionReferenceDao != null) {
      return _sessionReferenceDao;
    } else {
      synchronized(this) {
        if(_sessionReferenceDao == null) {
          _sessionReferenceDao = new SessionReferenceDao_Impl(this);
        }
        return _sessionReferenceDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded single creation as the session reference DAO.
   */
  @Override
  public EnvelopeDao envelopeDao() {
    if (_envelopeDao != null) {
      return _envelopeDao;
    } else {
      synchronized(this) {
        if(_envelopeDao == null) {
          _envelopeDao = new EnvelopeDao_Impl(this);
        }
        return _envelopeDao;
      }
    }
  }
}
