/*
 * Opens and describes the SQLite database behind EventEdgeDatabase, which holds the
 * session_reference and envelopes tables at schema version 1. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, validates and opens the schema. onOpen records the
 * live connection and starts the invalidation tracker, which watches both tables. Each raw SQL
 * call goes through the instrumentation wrapper when the connection is a framework SQLiteDatabase,
 * and through SupportSQLiteDatabase.execSQL otherwise. Each DAO is built lazily and cached in a
 * volatile field, so every caller shares a single instance per database.
 */
package com.jalnovo.sdk.internal.eventedge.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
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

@Instrumented
public final class EventEdgeDatabase_Impl extends EventEdgeDatabase {
  /**
   * volatile lets the unsynchronized fast-path read in the accessor see a fully constructed DAO
   * published by another thread.
   */
  private volatile SessionReferenceDao _sessionReferenceDao;

  private volatile EnvelopeDao _envelopeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version that RoomOpenHelper compares with the on-disk version when it
    // decides whether to create, migrate or drop.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The cast to Object is needed because SupportSQLiteDatabase and SQLiteDatabase are
        // unrelated types, so the instanceof test would not compile without it. When the test
        // succeeds, the framework database is handed to the instrumentation wrapper.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // sessionId is the primary key, and unackedMessageCount and isFresh are stored as
          // INTEGER, with every column NOT NULL. This definition must stay identical to the column
          // map in onValidateSchema, or validation fails when the database opens.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `session_reference` (`sessionId` TEXT NOT NULL, `fedContext` TEXT NOT NULL, `token` TEXT NOT NULL, `unackedMessageCount` INTEGER NOT NULL, `isFresh` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `session_reference` (`sessionId` TEXT NOT NULL, `fedContext` TEXT NOT NULL, `token` TEXT NOT NULL, `unackedMessageCount` INTEGER NOT NULL, `isFresh` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `envelopes` (`envelopeCategory` TEXT NOT NULL, `listOfMessages` TEXT NOT NULL, PRIMARY KEY(`envelopeCategory`))");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `envelopes` (`envelopeCategory` TEXT NOT NULL, `listOfMessages` TEXT NOT NULL, PRIMARY KEY(`envelopeCategory`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        // The stored identity hash is the same string passed to RoomOpenHelper below. On later
        // opens the two are compared to detect a schema that changed without a version change.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7141e8dde139355d8d849aa43cda9e0')");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7141e8dde139355d8d849aa43cda9e0')");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `session_reference`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `session_reference`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `envelopes`");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `envelopes`");
        }
        // After the tables are dropped, each registered callback gets onDestructiveMigration.
        // mCallbacks can be null when none were added, hence the check.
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
        // mDatabase is set before the tracker is initialized and before the callbacks run, so both
        // already see the open connection.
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
        // Room's FTS sync triggers are removed before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, type, not-null, primary-key position (1 for sessionId, 0
        // for the other columns), default value and origin flag. They must agree with the CREATE
        // TABLE text above.
        final HashMap<String, TableInfo.Column> _columnsSessionReference = new HashMap<String, TableInfo.Column>(5);
        _columnsSessionReference.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, 1));
        _columnsSessionReference.put("fedContext", new TableInfo.Column("fedContext", "TEXT", true, 0, null, 1));
        _columnsSessionReference.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsSessionReference.put("unackedMessageCount", new TableInfo.Column("unackedMessageCount", "INTEGER", true, 0, null, 1));
        _columnsSessionReference.put("isFresh", new TableInfo.Column("isFresh", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSessionReference = new HashSet(0);
        final HashSet _indicesSessionReference = new HashSet(0);
        final TableInfo _infoSessionReference = new TableInfo("session_reference", _columnsSessionReference, _foreignKeysSessionReference, _indicesSessionReference);
        // TableInfo.read describes the table as it exists on disk. On any difference, validation
        // fails at once with the expected and found descriptions, so envelopes is never checked
        // when session_reference already mismatches.
        final TableInfo _existingSessionReference = TableInfo.read(_db, "session_reference");
        if (!_infoSessionReference.equals(_existingSessionReference)) {
          return new RoomOpenHelper.ValidationResult(false, "session_reference(com.jalnovo.sdk.internal.eventedge.db.SessionReferenceEntity).\n"
                  + " Expected:\n" + _infoSessionReference + "\n"
                  + " Found:\n" + _existingSessionReference);
        }
        // envelopeCategory is the sole key column here, at position 1, and listOfMessages is a
        // plain NOT NULL text column.
        final HashMap<String, TableInfo.Column> _columnsEnvelopes = new HashMap<String, TableInfo.Column>(2);
        _columnsEnvelopes.put("envelopeCategory", new TableInfo.Column("envelopeCategory", "TEXT", true, 1, null, 1));
        _columnsEnvelopes.put("listOfMessages", new TableInfo.Column("listOfMessages", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysEnvelopes = new HashSet(0);
        final HashSet _indicesEnvelopes = new HashSet(0);
        final TableInfo _infoEnvelopes = new TableInfo("envelopes", _columnsEnvelopes, _foreignKeysEnvelopes, _indicesEnvelopes);
        final TableInfo _existingEnvelopes = TableInfo.read(_db, "envelopes");
        if (!_infoEnvelopes.equals(_existingEnvelopes)) {
          return new RoomOpenHelper.ValidationResult(false, "envelopes(com.jalnovo.sdk.internal.eventedge.db.EnvelopeEntity).\n"
                  + " Expected:\n" + _infoEnvelopes + "\n"
                  + " Found:\n" + _existingEnvelopes);
        }
        // Reached only when both tables match their expected definitions exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f7141e8dde139355d8d849aa43cda9e0", "a145121f54d261a31fa96a7bc34c7fae");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    // The factory from the configuration builds the concrete helper, so the open callback above
    // controls creation, migration and validation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. The tracker notifies
    // observers when either named table changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "session_reference","envelopes");
  }

  @Override
  public void clearAllTables() {
    // The call is refused on the main thread, because it runs blocking writes, a checkpoint and a
    // VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if one delete
      // throws, neither is.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `session_reference`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `session_reference`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `envelopes`");
      } else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `envelopes`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps run in finally, even after a failed delete. A full WAL checkpoint flushes the
      // log. VACUUM, which cannot run inside a transaction, is skipped while an outer transaction
      // is still open on the connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        }
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Both DAOs report empty converter lists, so the map holds two keys with empty values.
    _typeConvertersMap.put(SessionReferenceDao.class, SessionReferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EnvelopeDao.class, EnvelopeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The schema declares no auto-migration specs and no auto-migrations, so both methods return
    // new empty collections on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SessionReferenceDao sessionReferenceDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking. The second
    // null check inside the lock stops two racing threads from each building an instance.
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

  @Override
  public EnvelopeDao envelopeDao() {
    // Same pattern as sessionReferenceDao. Both accessors lock on this, so the first creation of
    // either DAO briefly blocks the first creation of the other.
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
