/*
 * Stores and reads rows of the envelopes table for coroutine callers: save, clear and getAll each
 * wrap their SQL in a Callable and pass it with the caller's Continuation to
 * CoroutinesRoom.execute. The two writes run inside an explicit transaction. save upserts one row
 * keyed by envelopeCategory, clear empties the table with a reusable compiled statement, and
 * getAll maps every row back to an EnvelopeEntity. All three share the RoomDatabase given to the
 * constructor.
 */
package com.jalnovo.sdk.internal.eventedge.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EnvelopeDao_Impl implements EnvelopeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EnvelopeEntity> __insertionAdapterOfEnvelopeEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public EnvelopeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means saving an entity whose envelopeCategory already exists replaces that
    // row instead of failing. With envelopeCategory as the table's primary key, each category
    // therefore holds at most one message list.
    this.__insertionAdapterOfEnvelopeEntity = new EntityInsertionAdapter<EnvelopeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `envelopes` (`envelopeCategory`,`listOfMessages`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EnvelopeEntity entity) {
        // Both columns are declared NOT NULL in the schema, so the entity's two getters must
        // supply non-null strings.
        statement.bindString(1, entity.getEnvelopeCategory());
        statement.bindString(2, entity.getListOfMessages());
      }
    };
    // The DELETE is compiled once and then lent out by acquire and returned by release inside
    // clear, so later calls can reuse the same statement.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM envelopes";
        return _query;
      }
    };
  }

  @Override
  public Object save(final EnvelopeEntity entity, final Continuation<? super Unit> $completion) {
    // The true flag marks this work as a write transaction for CoroutinesRoom.execute. Because
    // endTransaction without setTransactionSuccessful rolls back, an insert that throws leaves the
    // table unchanged.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEnvelopeEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The release sits in the outer finally, after the transaction has ended, so the statement
        // is returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<EnvelopeEntity>> $completion) {
    final String _sql = "SELECT * FROM envelopes";
    // The query takes zero bind arguments. It is pooled, which is why it is released after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks this as a read that needs no transaction. The CancellationSignal lets a
    // cancelled caller abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EnvelopeEntity>>() {
      @Override
      public List<EnvelopeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved once before the loop. getColumnIndexOrThrow throws if
          // the table lacks the named column.
          final int _cursorIndexOfEnvelopeCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "envelopeCategory");
          final int _cursorIndexOfListOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "listOfMessages");
          // An empty table yields an empty list rather than null, since the list is created before
          // any row is read.
          final List<EnvelopeEntity> _result = new ArrayList<EnvelopeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EnvelopeEntity _item;
            final String _tmpEnvelopeCategory;
            _tmpEnvelopeCategory = _cursor.getString(_cursorIndexOfEnvelopeCategory);
            final String _tmpListOfMessages;
            _tmpListOfMessages = _cursor.getString(_cursorIndexOfListOfMessages);
            _item = new EnvelopeEntity(_tmpEnvelopeCategory,_tmpListOfMessages);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether the mapping finishes or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Both columns map straight to strings, so this DAO reports no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
