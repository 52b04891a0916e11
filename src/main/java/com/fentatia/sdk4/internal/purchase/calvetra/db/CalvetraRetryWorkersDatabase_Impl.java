/*
 * Defines the SQLite database that holds redeem claims, restore claims and access statuses, and
 * hands out one DAO per table. createOpenHelper gives RoomOpenHelper a delegate at schema version
 * 1 that creates, drops and validates the three tables, then builds the platform open helper from
 * the supplied configuration. The invalidation tracker is given the same three table names, so
 * writes through the DAOs can notify observers. Each DAO is created lazily once per database
 * instance, and every DAO runs its transactions on this database. clearAllTables empties all three
 * tables in one transaction and then compacts the file.
 */
package com.fentatia.sdk4.internal.purchase.calvetra.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class CalvetraRetryWorkersDatabase_Impl extends CalvetraRetryWorkersDatabase {
  /**
   * volatile lets the unlocked null check in the getter see a fully constructed DAO published by
   * another thread.
   */
  private volatile RedeemClaimDao _redeemClaimDao;

  private volatile RestoreClaimDao _restoreClaimDao;

  private volatile AccessStatusDao _accessStatusDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version given to Delegate and the two hash strings passed after it are what
    // RoomOpenHelper checks against the stored schema on open; a schema change here must be
    // matched by those values.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types, NOT NULL flags and primary keys must match the TableInfo built in
        // validateMigration, or opening after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calvetra_redeem_claim` (`id` TEXT NOT NULL, `from_purchase` TEXT NOT NULL, `result` TEXT NOT NULL, `date_created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calvetra_restore_claim` (`id` TEXT NOT NULL, `from_purchases` TEXT NOT NULL, `result` TEXT NOT NULL, `date_created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // invalid and purchases are the only nullable columns in the three tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `access_status` (`id` TEXT NOT NULL, `is_temporary` INTEGER NOT NULL, `invalid` TEXT, `purchases` TEXT, `date_created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at a single row that holds
        // the identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"05c16163032daaeb80396769bc174559\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped, and room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `calvetra_redeem_claim`");
        _db.execSQL("DROP TABLE IF EXISTS `calvetra_restore_claim`");
        _db.execSQL("DROP TABLE IF EXISTS `access_status`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered; registered callbacks run in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and the callbacks run,
        // so both work against the database that was just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // In each TableInfo.Column, the boolean is the NOT NULL flag and the int is the
        // primary-key position: 1 for id, 0 for the other columns.
        final HashMap<String, TableInfo.Column> _columnsCalvetraRedeemClaim = new HashMap<String, TableInfo.Column>(4);
        _columnsCalvetraRedeemClaim.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCalvetraRedeemClaim.put("from_purchase", new TableInfo.Column("from_purchase", "TEXT", true, 0));
        _columnsCalvetraRedeemClaim.put("result", new TableInfo.Column("result", "TEXT", true, 0));
        _columnsCalvetraRedeemClaim.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalvetraRedeemClaim = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalvetraRedeemClaim = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalvetraRedeemClaim = new TableInfo("calvetra_redeem_claim", _columnsCalvetraRedeemClaim, _foreignKeysCalvetraRedeemClaim, _indicesCalvetraRedeemClaim);
        final TableInfo _existingCalvetraRedeemClaim = TableInfo.read(_db, "calvetra_redeem_claim");
        // Any difference in columns, types, nullability, keys or indices throws, so the app fails
        // on open instead of running against an unexpected table.
        if (! _infoCalvetraRedeemClaim.equals(_existingCalvetraRedeemClaim)) {
          throw new IllegalStateException("Migration didn't properly handle calvetra_redeem_claim(com.fentatia.sdk4.internal.purchase.calvetra.db.CalvetraRedeemClaimPersistenceModel).\n"
                  + " Expected:\n" + _infoCalvetraRedeemClaim + "\n"
                  + " Found:\n" + _existingCalvetraRedeemClaim);
        }
        final HashMap<String, TableInfo.Column> _columnsCalvetraRestoreClaim = new HashMap<String, TableInfo.Column>(4);
        _columnsCalvetraRestoreClaim.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCalvetraRestoreClaim.put("from_purchases", new TableInfo.Column("from_purchases", "TEXT", true, 0));
        _columnsCalvetraRestoreClaim.put("result", new TableInfo.Column("result", "TEXT", true, 0));
        _columnsCalvetraRestoreClaim.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalvetraRestoreClaim = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalvetraRestoreClaim = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalvetraRestoreClaim = new TableInfo("calvetra_restore_claim", _columnsCalvetraRestoreClaim, _foreignKeysCalvetraRestoreClaim, _indicesCalvetraRestoreClaim);
        final TableInfo _existingCalvetraRestoreClaim = TableInfo.read(_db, "calvetra_restore_claim");
        if (! _infoCalvetraRestoreClaim.equals(_existingCalvetraRestoreClaim)) {
          throw new IllegalStateException("Migration didn't properly handle calvetra_restore_claim(com.fentatia.sdk4.internal.purchase.calvetra.db.CalvetraRestoreClaimPersistenceModel).\n"
                  + " Expected:\n" + _infoCalvetraRestoreClaim + "\n"
                  + " Found:\n" + _existingCalvetraRestoreClaim);
        }
        final HashMap<String, TableInfo.Column> _columnsAccessStatus = new HashMap<String, TableInfo.Column>(5);
        _columnsAccessStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAccessStatus.put("is_temporary", new TableInfo.Column("is_temporary", "INTEGER", true, 0));
        // false marks these two columns nullable, matching the CREATE TABLE statement for
        // access_status.
        _columnsAccessStatus.put("invalid", new TableInfo.Column("invalid", "TEXT", false, 0));
        _columnsAccessStatus.put("purchases", new TableInfo.Column("purchases", "TEXT", false, 0));
        _columnsAccessStatus.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccessStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccessStatus = new TableInfo("access_status", _columnsAccessStatus, _foreignKeysAccessStatus, _indicesAccessStatus);
        final TableInfo _existingAccessStatus = TableInfo.read(_db, "access_status");
        if (! _infoAccessStatus.equals(_existingAccessStatus)) {
          throw new IllegalStateException("Migration didn't properly handle access_status(com.fentatia.sdk4.internal.purchase.calvetra.db.AccessStatusPersistenceModel).\n"
                  + " Expected:\n" + _infoAccessStatus + "\n"
                  + " Found:\n" + _existingAccessStatus);
        }
      }
    }, "05c16163032daaeb80396769bc174559", "fd3d2e0b4441f567f9df4d49b6008a0a");
    // The file name comes from the configuration; in the platform SQLite helper, a null name opens
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the real table names, or observers are not told about changes to the
    // missing table.
    return new InvalidationTracker(this, "calvetra_redeem_claim","calvetra_restore_claim","access_status");
  }

  @Override
  public void clearAllTables() {
    // Calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or, if any throws, none does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `calvetra_redeem_claim`");
      _db.execSQL("DELETE FROM `calvetra_restore_claim`");
      _db.execSQL("DELETE FROM `access_status`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after the transaction has ended: a full WAL checkpoint moves logged pages into
      // the main file, and the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RedeemClaimDao redeemClaimDao() {
    // The first check takes no lock; the second check inside synchronized stops two racing threads
    // from each building a DAO.
    if (_redeemClaimDao != null) {
      return _redeemClaimDao;
    } else {
      synchronized(this) {
        if(_redeemClaimDao == null) {
          _redeemClaimDao = new RedeemClaimDao_Impl(this);
        }
        return _redeemClaimDao;
      }
    }
  }

  @Override
  public RestoreClaimDao restoreClaimDao() {
    if (_restoreClaimDao != null) {
      return _restoreClaimDao;
    } else {
      synchronized(this) {
        if(_restoreClaimDao == null) {
          _restoreClaimDao = new RestoreClaimDao_Impl(this);
        }
        return _restoreClaimDao;
      }
    }
  }

  @Override
  public AccessStatusDao accessStatusDao() {
    if (_accessStatusDao != null) {
      return _accessStatusDao;
    } else {
      synchronized(this) {
        if(_accessStatusDao == null) {
          _accessStatusDao = new AccessStatusDao_Impl(this);
        }
        return _accessStatusDao;
      }
    }
  }
}
