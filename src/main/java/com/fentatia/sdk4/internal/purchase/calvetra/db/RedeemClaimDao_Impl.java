/*
 * Persists redeem claims in calvetra_redeem_claim. Each row holds a CalvetraIAPPurchase and its
 * CalvetraIAPResult, both stored as strings through RoomTypeConverters, plus a creation time.
 * Writes insert or replace one claim inside a transaction, deletes remove claims by age or by id
 * through reusable statements bound to the shared database, and the lookup returns the claim for
 * one id or null.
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

@SuppressWarnings("unchecked")
public class RedeemClaimDao_Impl implements RedeemClaimDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCalvetraRedeemClaimPersistenceModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClaimsOlderThan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClaimById;

  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  public RedeemClaimDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalvetraRedeemClaimPersistenceModel = new EntityInsertionAdapter<CalvetraRedeemClaimPersistenceModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a second put with the same id overwrite the earlier claim.
        return "INSERT OR REPLACE INTO `calvetra_redeem_claim`(`id`,`from_purchase`,`result`,`date_created`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalvetraRedeemClaimPersistenceModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // from_purchase and result are NOT NULL in the schema, so a converter that returns null
        // here makes the insert fail with a constraint error.
        _tmp = __roomTypeConverters.fromCalvetraIAPPurchase(value.getFromPurchase());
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
        // This timestamp is the value deleteClaimsOlderThan compares against.
        stmt.bindLong(4, value.getDateCreated());
      }
    };
    this.__preparedStmtOfDeleteClaimsOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calvetra_redeem_claim WHERE date_created < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteClaimById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calvetra_redeem_claim WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void putRedeemClaim(CalvetraRedeemClaimPersistenceModel model) {
    // endTransaction in finally rolls back unless the insert completed and
    // setTransactionSuccessful ran.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalvetraRedeemClaimPersistenceModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteClaimsOlderThan(final long epoch) {
    // The shared statement is released only after the transaction ends, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClaimsOlderThan.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The comparison is strict: with epoch 500, claims dated 499 are removed and claims dated
      // 500 remain.
      _stmt.bindLong(_argIndex, epoch);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteClaimsOlderThan.release(_stmt);
    }
  }

  @Override
  public void deleteClaimById(final String uid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteClaimById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null uid binds NULL, which `id = ?` never matches, so no row is deleted.
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteClaimById.release(_stmt);
    }
  }

  @Override
  public CalvetraRedeemClaimPersistenceModel redeemClaimById(final String uid) {
    final String _sql = "SELECT * from calvetra_redeem_claim WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The read runs without a transaction; the cursor is closed and the pooled query released in
    // finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFromPurchase = _cursor.getColumnIndexOrThrow("from_purchase");
      final int _cursorIndexOfResult = _cursor.getColumnIndexOrThrow("result");
      final int _cursorIndexOfDateCreated = _cursor.getColumnIndexOrThrow("date_created");
      final CalvetraRedeemClaimPersistenceModel _result;
      // id is the primary key, so at most one row matches; an empty cursor yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final CalvetraIAPPurchase _tmpFromPurchase;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFromPurchase);
        // The stored text is decoded with the inverse of fromCalvetraIAPPurchase, so the two
        // converters must agree on the format.
        _tmpFromPurchase = __roomTypeConverters.toCalvetraIAPPurchase(_tmp);
        final CalvetraIAPResult _tmpResult;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfResult);
        _tmpResult = __roomTypeConverters.toCalvetraIAPResult(_tmp_1);
        final long _tmpDateCreated;
        _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        _result = new CalvetraRedeemClaimPersistenceModel(_tmpId,_tmpFromPurchase,_tmpResult,_tmpDateCreated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
