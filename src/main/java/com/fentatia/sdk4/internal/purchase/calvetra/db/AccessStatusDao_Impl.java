/*
 * Stores, finds and deletes access-status rows in the access_status table through a shared
 * RoomDatabase. The constructor builds one insert adapter and two reusable delete statements, all
 * tied to that database. Each write method runs its single statement inside a transaction, and the
 * lookup reads at most one row by id. The list-valued fields (invalid reasons and purchases) pass
 * through RoomTypeConverters as strings on write and on read, so a model only round-trips if the
 * from/to converter pairs are inverses.
 */
package com.fentatia.sdk4.internal.purchase.calvetra.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jalnovo.sdk.purchase.PurchaseActivation;
import com.jalnovo.sdk.service.ErrorReason;

import java.util.List;

@SuppressWarnings("unchecked")
public class AccessStatusDao_Impl implements AccessStatusDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means putting a model whose id already exists overwrites the stored row
   * instead of failing on the primary key.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAccessStatusPersistenceModel;

  /**
   * The two delete statements are acquired and released on each call, so one compiled statement
   * can be reused across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStatusesOlderThan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStatusById;

  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  public AccessStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccessStatusPersistenceModel = new EntityInsertionAdapter<AccessStatusPersistenceModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `access_status`(`id`,`is_temporary`,`invalid`,`purchases`,`date_created`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessStatusPersistenceModel value) {
        // The schema declares id NOT NULL, so binding NULL here makes the insert fail with a
        // constraint error rather than storing a row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, and accessStatusById turns any nonzero value back into
        // true.
        _tmp = value.isTemporary() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final String _tmp_1;
        // A null result from the converter is stored as SQL NULL, which the nullable invalid and
        // purchases columns accept.
        _tmp_1 = __roomTypeConverters.fromErrorReasonList(value.getInvalid());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomTypeConverters.fromPurchaseActivationList(value.getPurchases());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        stmt.bindLong(5, value.getDateCreated());
      }
    };
    this.__preparedStmtOfDeleteStatusesOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM access_status WHERE date_created < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStatusById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM access_status WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void putAccessStatus(AccessStatusPersistenceModel model) {
    // endTransaction in finally rolls the insert back unless setTransactionSuccessful was reached,
    // so a failing bind or insert leaves no partial write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccessStatusPersistenceModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStatusesOlderThan(final long epoch) {
    // The statement is acquired before the transaction and released only after it ends, even when
    // execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatusesOlderThan.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The comparison is strict: with epoch 1000, a row created at 999 is deleted and one created
      // at 1000 is kept.
      _stmt.bindLong(_argIndex, epoch);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStatusesOlderThan.release(_stmt);
    }
  }

  @Override
  public void deleteStatusById(final String uid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStatusById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null uid binds NULL, and `id = NULL` is never true in SQL, so nothing is deleted.
      if (uid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStatusById.release(_stmt);
    }
  }

  @Override
  public AccessStatusPersistenceModel accessStatusById(final String uid) {
    final String _sql = "SELECT * from access_status WHERE id = ?";
    // The pooled query has one argument slot and is returned to the pool in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // If any column is missing from the result set, getColumnIndexOrThrow throws instead of
      // returning -1.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsTemporary = _cursor.getColumnIndexOrThrow("is_temporary");
      final int _cursorIndexOfInvalid = _cursor.getColumnIndexOrThrow("invalid");
      final int _cursorIndexOfPurchases = _cursor.getColumnIndexOrThrow("purchases");
      final int _cursorIndexOfDateCreated = _cursor.getColumnIndexOrThrow("date_created");
      final AccessStatusPersistenceModel _result;
      // Only the first row is read, and id is the primary key, so at most one row can match; no
      // match yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsTemporary;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTemporary);
        _tmpIsTemporary = _tmp != 0;
        final List<ErrorReason> _tmpInvalid;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfInvalid);
        // The stored text may be NULL, so the converter must accept null input.
        _tmpInvalid = __roomTypeConverters.toErrorReasonList(_tmp_1);
        final List<PurchaseActivation> _tmpPurchases;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPurchases);
        _tmpPurchases = __roomTypeConverters.toPurchaseActivationList(_tmp_2);
        final long _tmpDateCreated;
        _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        _result = new AccessStatusPersistenceModel(_tmpId,_tmpIsTemporary,_tmpInvalid,_tmpPurchases,_tmpDateCreated);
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
