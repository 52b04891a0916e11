/*
 * Concrete CoreDatabase that builds the SQLite open helper and wires the invalidation tracker and
 * a lazily created DAO. RoomOpenHelper drives the delegate: it calls createAllTables for a new
 * file, onValidateSchema to compare the live table with the expected layout, dropAllTables on
 * destructive migration and onOpen when the database is ready. onOpen stores the handle and starts
 * invalidation tracking before user callbacks run. Each SQL statement goes through an
 * instrumentation wrapper when the handle is a framework SQLiteDatabase, and is executed directly
 * otherwise.
 */
package com.evtetec.persistence

import android.database.sqlite.SQLiteDatabase
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation
import java.util.Arrays

@Instrumented
internal class CoreDatabase_Impl : CoreDatabase() {
  @Volatile
  private var _viewPreferenceDao: ViewPreferenceDao? = null

  public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate's version 1 matches the @Database version. The first hash passed below is the
    // same string written into room_master_table in createAllTables.
    val _openCallback = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(_db: SupportSQLiteDatabase) {
        // Casting to Any lets the is-check compile, because SupportSQLiteDatabase and
        // SQLiteDatabase are unrelated types.
        if ((_db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((_db as Any) as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS `view_preference` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contextKey` TEXT NOT NULL, `type` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)")
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `view_preference` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contextKey` TEXT NOT NULL, `type` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL)")
        }
        if ((_db as Any) is SQLiteDatabase) {
          // This non-unique composite index covers lookups on contextKey and type, the pair that
          // the repository methods take.
          SQLiteInstrumentation.execSQL((_db as Any) as SQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_view_preference_contextKey_type` ON `view_preference` (`contextKey`, `type`)")
        } else {
          _db.execSQL("CREATE INDEX IF NOT EXISTS `index_view_preference_contextKey_type` ON `view_preference` (`contextKey`, `type`)")
        }
        if ((_db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((_db as Any) as SQLiteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        }
        if ((_db as Any) is SQLiteDatabase) {
          // Stores the schema identity hash so that a later open can detect a schema mismatch.
          SQLiteInstrumentation.execSQL((_db as Any) as SQLiteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8487117ed1fd77f1b03e4284096ebd96')")
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8487117ed1fd77f1b03e4284096ebd96')")
        }
      }

      override fun dropAllTables(_db: SupportSQLiteDatabase) {
        if ((_db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((_db as Any) as SQLiteDatabase, "DROP TABLE IF EXISTS `view_preference`")
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `view_preference`")
        }
        // After the drop, each registered callback gets onDestructiveMigration; mCallbacks is null
        // when none were registered.
        val callbacks = this@CoreDatabase_Impl.mCallbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            callback.onDestructiveMigration(_db)
          }
        }
      }

      override fun onCreate(_db: SupportSQLiteDatabase) {
        val callbacks = this@CoreDatabase_Impl.mCallbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            callback.onCreate(_db)
          }
        }
      }

      override fun onOpen(_db: SupportSQLiteDatabase) {
        // mDatabase is assigned before the tracker is initialised and before user callbacks run,
        // so both see the open handle.
        this@CoreDatabase_Impl.mDatabase = _db
        this@CoreDatabase_Impl.internalInitInvalidationTracker(_db)
        val callbacks = this@CoreDatabase_Impl.mCallbacks
        if (callbacks != null) {
          for (callback in callbacks) {
            callback.onOpen(_db)
          }
        }
      }

      override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(_db)
      }

      override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsViewPreference = HashMap<String, TableInfo.Column>(5)
        // Each column is described by name, type, not-null flag, primary-key position (1 for id, 0
        // for the rest), default value and origin.
        _columnsViewPreference["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsViewPreference["contextKey"] = TableInfo.Column("contextKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsViewPreference["type"] = TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsViewPreference["key"] = TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        _columnsViewPreference["value"] = TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val _foreignKeysViewPreference = HashSet<TableInfo.ForeignKey>(0)
        val _indicesViewPreference = HashSet<TableInfo.Index>(1)
        _indicesViewPreference.add(TableInfo.Index("index_view_preference_contextKey_type", false, Arrays.asList("contextKey", "type"), Arrays.asList("ASC", "ASC")))
        val _infoViewPreference = TableInfo("view_preference", _columnsViewPreference, _foreignKeysViewPreference, _indicesViewPreference)
        val _existingViewPreference = TableInfo.read(_db, "view_preference")
        // On any difference in columns, foreign keys or indices, an invalid result carrying
        // expected and found text is returned, and opening fails.
        if (_infoViewPreference != _existingViewPreference) {
          return RoomOpenHelper.ValidationResult(false, "view_preference(com.evtetec.model.core.ViewPreference).\n"
                  + " Expected:\n" + _infoViewPreference + "\n"
                  + " Found:\n" + _existingViewPreference)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "8487117ed1fd77f1b03e4284096ebd96", "60d64ccd554dd7afce41258cd0ab4238")
    // The configured factory decides the SQLite implementation. When it hands out handles that are
    // not framework SQLiteDatabase, every execSQL call here takes the direct branch.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build()
    val _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = HashMap<String, String>(0)
    val _viewTables = HashMap<String, Set<String>>(0)
    // Only view_preference is tracked, with no shadow or view tables, so observers are notified
    // only for writes to that table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "view_preference")
  }

  override fun clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      if ((_db as Any) is SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((_db as Any) as SQLiteDatabase, "DELETE FROM `view_preference`")
      } else {
        _db.execSQL("DELETE FROM `view_preference`")
      }
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // After the delete commits, a full WAL checkpoint writes it into the main file. VACUUM runs
      // only outside a transaction, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        if ((_db as Any) is SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((_db as Any) as SQLiteDatabase, "VACUUM")
        } else {
          _db.execSQL("VACUUM")
        }
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    // Tells Room which converter classes the DAO implementation needs, so it can check that they
    // were supplied.
    _typeConvertersMap[ViewPreferenceDao::class.java] = ViewPreferenceDao_Impl.getRequiredConverters()
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations exist, matching the empty spec set above.
   */
  override fun getAutoMigrations(
      autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList()
  }

  /**
   * Double-checked locking creates at most one DAO per database instance; later calls skip the
   * lock.
   */
  override fun viewPreferenceDao(): ViewPreferenceDao {
    if (_viewPreferenceDao != null) {
      return _viewPreferenceDao!!
    } else {
      synchronized(this) {
        if (_viewPreferenceDao == null) {
          _viewPreferenceDao = ViewPreferenceDao_Impl(this)
        }
        return _viewPreferenceDao!!
      }
    }
  }
}
