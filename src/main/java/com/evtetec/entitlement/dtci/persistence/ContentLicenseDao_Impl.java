/*
 * Stores and reads content licenses in the Room-managed SQLite table content_licenses, where each
 * row is keyed by a content id and content type pair and holds an expiration, an elapsed time and
 * a remaining elapsed-time allotment. Writes go through one insertion adapter or shared prepared
 * statements, and each write runs inside its own transaction. Reads turn cursor rows back into
 * ContentLicense and its Key, and the one converter instance maps expires both ways. Two methods
 * run superclass logic inside a single transaction. The delete methods, the single-license insert
 * and allKeys return deferred RxJava types that touch the database only when subscribed.
 */
package com.evtetec.entitlement.dtci.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.v;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.model.core.Expiration;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ContentLicenseDao_Impl extends ContentLicenseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContentLicense> __insertionAdapterOfContentLicense;

  /**
   * Turns an Expiration into the long stored in the expires column and back; the insert binding
   * and both full-row reads use this same instance.
   */
  private final ExpirationTypeConverter __expirationTypeConverter = new ExpirationTypeConverter();

  /**
   * Charges elapsed time against the allotment of one license, matched by content id and type.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateElapsedTimeRemainingAllotment;

  /**
   * Runs the same charge as the statement above, but with no WHERE clause, so every row in the
   * table is updated by one execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateElapsedTimeRemainingAllotment_1;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContentLicenseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method fills the placeholders in the column order of the INSERT text: expires,
    // elapsedTime, allotment, then the two key parts. INSERT OR REPLACE means a conflicting
    // existing row is replaced rather than causing a failure.
    this.__insertionAdapterOfContentLicense = new EntityInsertionAdapter<ContentLicense>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `content_licenses` (`expires`,`elapsedTime`,`elapsedTimeRemainingAllotment`,`content_id`,`content_type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentLicense value) {
        stmt.bindLong(1, __expirationTypeConverter.serialize(value.getExpires()).longValue());
        stmt.bindLong(2, value.getElapsedTime());
        stmt.bindLong(3, value.getElapsedTimeRemainingAllotment());
        final ContentLicense.Key _key = value.getKey();
        stmt.bindString(4, _key.getContentId());
        stmt.bindString(5, _key.getContentType());
      }
    };
    this.__preparedStmtOfUpdateElapsedTimeRemainingAllotment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The CASE reads the stored elapsedTime, because SQL evaluates SET expressions against the
        // old row. With stored 100, allotment 500 and new time 150, 150 > 100 gives 500 - 150 +
        // 100 = 450, so only the delta is charged. With new time 40, the ELSE branch gives 500 -
        // 40 = 460. A new time equal to the stored one also takes the ELSE branch. MAX keeps the
        // allotment at zero or above. The placeholders are numbered in text order: the first four
        // are the time and the last two are the key.
        final String _query = "\n"
                + "        UPDATE content_licenses SET\n"
                + "            elapsedTimeRemainingAllotment = MAX(CASE WHEN ? > elapsedTime THEN elapsedTimeRemainingAllotment - ? + elapsedTime ELSE elapsedTimeRemainingAllotment - ? END, 0),\n"
                + "            elapsedTime = ?\n"
                + "         WHERE content_id = ? AND content_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateElapsedTimeRemainingAllotment_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE content_licenses SET\n"
                + "            elapsedTimeRemainingAllotment = MAX(CASE WHEN ? > elapsedTime THEN elapsedTimeRemainingAllotment - ? + elapsedTime ELSE elapsedTimeRemainingAllotment - ? END, 0),\n"
                + "            elapsedTime = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM content_licenses WHERE content_id = ? AND content_type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM content_licenses";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ContentLicense> licenses) {
    // All rows are written in one transaction, so either the whole list is stored or none of it
    // is. An empty list commits a transaction that writes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContentLicense.insert(licenses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the time to all four time placeholders before opening the transaction. Release sits in
   * the outer finally, so the shared statement goes back to its pool even when the update throws.
   */
  @Override
  public void updateElapsedTimeRemainingAllotment(final String contentId, final String contentType,
                                                  final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateElapsedTimeRemainingAllotment.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 5;
    _stmt.bindString(_argIndex, contentId);
    _argIndex = 6;
    _stmt.bindString(_argIndex, contentType);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateElapsedTimeRemainingAllotment.release(_stmt);
    }
  }

  /**
   * Binds only four arguments because this statement has no key condition. Every license is
   * charged against the same time value.
   */
  @Override
  public void updateElapsedTimeRemainingAllotment(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateElapsedTimeRemainingAllotment_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, time);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateElapsedTimeRemainingAllotment_1.release(_stmt);
    }
  }

  @Override
  public List<ContentLicense> all() {
    // Reads every row into a list presized from the cursor count. Columns are looked up by name,
    // and the lookup throws if the table lacks one of them. An empty table yields an empty list,
    // not null.
    final String _sql = "SELECT * FROM content_licenses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpires = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfElapsedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
      final int _cursorIndexOfElapsedTimeRemainingAllotment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTimeRemainingAllotment");
      final int _cursorIndexOfContentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final List<ContentLicense> _result = new ArrayList<ContentLicense>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expiration _tmpExpires;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfExpires);
        _tmpExpires = __expirationTypeConverter.deserialize(_tmp);
        final long _tmpElapsedTime;
        _tmpElapsedTime = _cursor.getLong(_cursorIndexOfElapsedTime);
        final long _tmpElapsedTimeRemainingAllotment;
        _tmpElapsedTimeRemainingAllotment = _cursor.getLong(_cursorIndexOfElapsedTimeRemainingAllotment);
        final String _tmpContentId;
        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        final ContentLicense.Key _tmpKey = new ContentLicense.Key(_tmpContentId, _tmpContentType);
        final ContentLicense _item = new ContentLicense(_tmpKey,_tmpExpires,_tmpElapsedTime,_tmpElapsedTimeRemainingAllotment);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the superclass implementation inside one transaction, so any reads and writes it makes
   * commit together or roll back together if it throws. Unlike the plain query methods, there is
   * no suspending-transaction assertion here.
   */
  @Override
  public ContentLicense licenseWithUpdatedElapsedTime(final ContentLicense.Key key,
                                                      final long elapsedTime) {
    __db.beginTransaction();
    try {
      ContentLicense _result = super.licenseWithUpdatedElapsedTime(key, elapsedTime);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass logic in a single transaction, in the same way as the method above, so
   * its update and expiry lookup act on one consistent state.
   */
  @Override
  public List<ContentLicense.Key> allExpiredAfterElapsedTimeUpdate(long expiresBefore,
                                                                   long elapsedTime,
                                                                   long remainingAllotmentAtMost) {
    __db.beginTransaction();
    try {
      List<ContentLicense.Key> _result = super.allExpiredAfterElapsedTimeUpdate(expiresBefore, elapsedTime, remainingAllotmentAtMost);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContentLicense.Key> allExpiredAt(final long expiresBefore,
                                               final long remainingAllotmentAtMost) {
    // A row counts as expired when either condition holds: expires is at or before the first bound
    // value, or the allotment is at or below the second. Reading columns 0 and 1 by position works
    // because the SELECT lists exactly content_id and then content_type.
    final String _sql = "SELECT content_id, content_type FROM content_licenses WHERE expires <= ? OR elapsedTimeRemainingAllotment <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expiresBefore);
    _argIndex = 2;
    _statement.bindLong(_argIndex, remainingAllotmentAtMost);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final List<ContentLicense.Key> _result = new ArrayList<ContentLicense.Key>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpContentId;
        _tmpContentId = _cursor.getString(0);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(1);
        final ContentLicense.Key _item = new ContentLicense.Key(_tmpContentId, _tmpContentType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<ContentLicense.Key>> allKeys() {
    // The query object is acquired once, when the Single is built, not on each subscription. The
    // cursor is closed after every call, but the statement is released only in finalize. Each
    // subscription therefore reruns the same statement, and the statement stays held until the
    // callable object is collected.
    final String _sql = "SELECT content_id, content_type FROM content_licenses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.create(new v(new Callable<List<ContentLicense.Key>>() {
      @Override
      public List<ContentLicense.Key> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
        try {
          final List<ContentLicense.Key> _result = new ArrayList<ContentLicense.Key>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentLicense.Key _item;
            final String _tmpContentId;
            _tmpContentId = _cursor.getString(0);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(1);
            _item = new ContentLicense.Key(_tmpContentId,_tmpContentType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    }));
  }

  @Override
  public ContentLicense license(final String contentId, final String contentType) {
    // Returns null when no row matches. If several rows matched, only the first cursor row would
    // be read.
    final String _sql = "SELECT * FROM content_licenses WHERE content_id = ? AND content_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, contentId);
    _argIndex = 2;
    _statement.bindString(_argIndex, contentType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfExpires = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfElapsedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
      final int _cursorIndexOfElapsedTimeRemainingAllotment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTimeRemainingAllotment");
      final int _cursorIndexOfContentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfContentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final ContentLicense _result;
      if(_cursor.moveToFirst()) {
        final Expiration _tmpExpires;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfExpires);
        _tmpExpires = __expirationTypeConverter.deserialize(_tmp);
        final long _tmpElapsedTime;
        _tmpElapsedTime = _cursor.getLong(_cursorIndexOfElapsedTime);
        final long _tmpElapsedTimeRemainingAllotment;
        _tmpElapsedTimeRemainingAllotment = _cursor.getLong(_cursorIndexOfElapsedTimeRemainingAllotment);
        final String _tmpContentId;
        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        final ContentLicense.Key _tmpKey = new ContentLicense.Key(_tmpContentId, _tmpContentType);
        _result = new ContentLicense(_tmpKey,_tmpExpires,_tmpElapsedTime,_tmpElapsedTimeRemainingAllotment);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Nothing is deleted until the Completable is subscribed, and each subscription runs the delete
   * again. Deleting a key that has no row still completes normally.
   */
  @Override
  public Completable delete(final String contentId, final String contentType) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, contentId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, contentType);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  /**
   * Deferred in the same way as delete. It empties the whole table in one transaction each time it
   * is subscribed.
   */
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  /**
   * The single-license insert is also deferred until subscription and goes through the same INSERT
   * OR REPLACE adapter as the list insert. Unlike the list version, it makes no
   * suspending-transaction assertion.
   */
  @Override
  public Completable insert(final ContentLicense license) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfContentLicense.insert(license);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Returns an empty list, so no converter has to be supplied from outside; the expiration
   * converter is created directly as a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
