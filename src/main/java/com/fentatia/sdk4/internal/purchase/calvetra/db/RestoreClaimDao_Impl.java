/*
 * Stores, deletes and looks up restore claims in the calvetra_restore_claim table through Room,
 * for the RestoreClaimDao interface. The purchases map and the result are turned into strings by
 * RoomTypeConverters when a row is written and parsed back when restoreClaimById reads it, so both
 * directions must stay in step. The two delete statements are built once and reused across calls,
 * while the lookup takes a fresh RoomSQLiteQuery each time.
 */
package com.fentatia.sdk4.internal.purchase.calvetra.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.calvetra.iap.CalvetraIAPPurchase;
import com.calvetra.iap.CalvetraIAPResult;

import java.util.Map;

/**
 * Room DAO for the calvetra_restore_claim table. Each write runs in its own transaction, and each
 * shared statement is released in a finally block so later calls can reuse it.
 */
public class RestoreClaimDao_Impl implements RestoreClaimDao {
  /**
   * Database every operation runs against; it also opens and closes the transactions around the
   * writes.
   */
  private final RoomDatabase __db;

  /**
   * Binds a model to the four placeholders of the insert in column order: id, from_purchases,
   * result, date_created.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCalvetraRestoreClaimPersistenceModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClaimsOlderThan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClaimById;

  /**
   * One converter instance is shared by the insert binding and the read in restoreClaimById, so
   * both use the same string format.
   */
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  public RestoreClaimDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalvetraRestoreClaimPersistenceModel = new EntityInsertionAdapter<CalvetraRestoreClaimPersistenceModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique key overwrites it
        // instead of making the insert fail.
        return "INSERT OR REPLACE INTO `calvetra_restore_claim`(`id`,`from_purchases`,`result`,`date_created`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalvetraRestoreClaimPersistenceModel value) {
        // A null id is bound explicitly as SQL NULL rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // The converter may return null, which is then stored as NULL in from_purchases.
        _tmp = __roomTypeConverters.fromCalvetraIAPPurchasesMap(value.getFromPurchases());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __roomTypeConverters.fromCalvetraIAPResult(value.getResult());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // The primitive long needs no null check; this is the value deleteClaimsOlderThan compares
        // against.
        stmt.bindLong(4, value.getDateCreated());
      }
    };
    this.__preparedStmtOfDeleteClaimsOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: with timestamp 1000, a claim created at 999 is removed but one
        // created at 1000 is kept.
        final String _query = "DELETE FROM calvetra_restore_claim WHERE date_created < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteClaimById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calvetra_restore_claim WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void putRestoreClaim(CalvetraRestoreClaimPersistenceModel restoreClaim) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalvetraRestoreClaimPersistenceModel.insert(restoreClaim);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClaimsOlderThan(long timestamp) {
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it is never returned while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClaimsOlderThan.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, timestamp);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteClaimsOlderThan.release(_stmt);
    }
  }

  @Override
  public void deleteClaimById(String claimId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClaimById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id is bound as NULL, and since id = NULL is never true in SQL, the delete then
      // removes no rows.
      if (claimId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, claimId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteClaimById.release(_stmt);
    }
  }

  @Override
  public CalvetraRestoreClaimPersistenceModel restoreClaimById(String claimId) {
    final String _sql = "SELECT * from calvetra_restore_claim WHERE id = ?";
    // The second argument is the number of placeholders in the query, here the single id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in deleteClaimById, a null id matches no row, so the lookup then returns null.
    if (claimId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, claimId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found once by name before any row is read; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFromPurchases = _cursor.getColumnIndexOrThrow("from_purchases");
      final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
      final int _cursorIndexOfDateCreated = _cursor.getColumnIndexOrThrow("date_created");
      final CalvetraRestoreClaimPersistenceModel _result;
      // Only the first row is read; when the query finds none, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final Map<String, CalvetraIAPPurchase> _tmpFromPurchases;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFromPurchases);
        // Parses the stored string back into the purchases map with the same converter the insert
        // used.
        _tmpFromPurchases = __roomTypeConverters.toCalvetraIAPPurchasesMap(_tmp);
        final CalvetraIAPResult _tmpResult;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfResult);
        _tmpResult = __roomTypeConverters.toCalvetraIAPResult(_tmp_1);
        final long _tmpDateCreated;
        _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        _result = new CalvetraRestoreClaimPersistenceModel(_tmpId,_tmpFromPurchases,_tmpResult,_tmpDateCreated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when reading or converting a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
