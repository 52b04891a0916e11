/*
 * Stores and reads entitlements and a single synchronization metadata row through Room, binding
 * each object's getters onto SQLite parameters and turning cursor columns back into constructor
 * calls. The write statements are built once in the constructor and reused. Each public write
 * opens its own transaction, which commits only when setTransactionSuccessful is reached before
 * endTransaction and otherwise rolls back. Expiry values pass through one shared
 * ExpirationTypeConverter in both directions. deleteAll and replace run the superclass bodies
 * inside a single transaction, and observeAllEntitlements wraps the same select as allEntitlements
 * in an Observable pipeline.
 */
package com.evtetec.entitlement.dtci.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.t;
import androidx.room.u;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.model.core.Expiration;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class EntitlementsDao_Impl extends EntitlementsDao {
  /**
   * Every statement, cursor and transaction in this class runs against this database, and each
   * adapter below is bound to it as well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entitlement> __insertionAdapterOfEntitlement;

  /**
   * One instance serves the insert binding and both read paths, so serialize and deserialize
   * always come from the same converter object.
   */
  private final ExpirationTypeConverter __expirationTypeConverter = new ExpirationTypeConverter();

  private final EntityInsertionAdapter<EntitlementsSynchronizationMetadata> __insertionAdapterOfEntitlementsSynchronizationMetadata;

  private final EntityDeletionOrUpdateAdapter<EntitlementsSynchronizationMetadata> __updateAdapterOfEntitlementsSynchronizationMetadata;

  /**
   * Shared statements are compiled once and lent out through acquire; each caller has to release
   * in a finally block so that the next call can reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEntitlements;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSynchronizationMetadata;

  public EntitlementsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntitlement = new EntityInsertionAdapter<Entitlement>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row whose key already exists overwrite the stored row instead
        // of failing; which column forms the key is set by the entity, not here.
        return "INSERT OR REPLACE INTO `entitlements` (`code`,`issuer`,`expires`,`paymentState`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Entitlement value) {
        // Bind indexes are 1-based and follow the column order in the INSERT text; bindString
        // rejects null, so code and issuer must be present.
        statement.bindString(1, value.getCode());
        statement.bindString(2, value.getIssuer());
        final Long _tmp;
        // The converter's Long result is unboxed by bindLong, so a null serialization throws
        // NullPointerException here, before anything is written.
        _tmp = __expirationTypeConverter.serialize(value.getExpires());
        statement.bindLong(3, _tmp);
        statement.bindLong(4, value.getPaymentState());
      }
    };
    this.__insertionAdapterOfEntitlementsSynchronizationMetadata = new EntityInsertionAdapter<EntitlementsSynchronizationMetadata>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `entitlements_synchronization_metadata` (`systemTime`,`elapsedTime`,`elapsedTimeRemainingAllotment`,`unique`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntitlementsSynchronizationMetadata value) {
        statement.bindLong(1, value.getSystemTime());
        statement.bindLong(2, value.getElapsedTime());
        statement.bindLong(3, value.getElapsedTimeRemainingAllotment());
        statement.bindLong(4, value.getUnique());
      }
    };
    this.__updateAdapterOfEntitlementsSynchronizationMetadata = new EntityDeletionOrUpdateAdapter<EntitlementsSynchronizationMetadata>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this single statement, and the surrounding
        // update method then rolls back its transaction through the finally block.
        return "UPDATE OR ABORT `entitlements_synchronization_metadata` SET `systemTime` = ?,`elapsedTime` = ?,`elapsedTimeRemainingAllotment` = ?,`unique` = ? WHERE `unique` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EntitlementsSynchronizationMetadata value) {
        statement.bindLong(1, value.getSystemTime());
        statement.bindLong(2, value.getElapsedTime());
        statement.bindLong(3, value.getElapsedTimeRemainingAllotment());
        statement.bindLong(4, value.getUnique());
        // The fifth parameter feeds the WHERE clause with the same getUnique value as the fourth,
        // so the matched row is the one keyed by the object's own unique and its key stays
        // unchanged.
        statement.bindLong(5, value.getUnique());
      }
    };
    this.__preparedStmtOfDeleteEntitlements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this statement empties the whole table.
        final String _query = "DELETE FROM entitlements";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSynchronizationMetadata = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM entitlements_synchronization_metadata";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final List<Entitlement> entitlements) {
    // Room check that throws when called from inside a suspending transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input element, in input order; an empty list gives an empty result
      // and commits an empty transaction.
      final List<Long> _result = __insertionAdapterOfEntitlement.insertAndReturnIdsList(entitlements);
      // This line is skipped if the adapter throws, so endTransaction in the finally block then
      // rolls back every row of the batch, not just the failing one.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Entitlement entitlement) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfEntitlement.insertAndReturnId(entitlement);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final EntitlementsSynchronizationMetadata synchronizationMetadata) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfEntitlementsSynchronizationMetadata.insertAndReturnId(synchronizationMetadata);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EntitlementsSynchronizationMetadata synchronizationMetadata) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns a changed-row count that is dropped here, so updating metadata with no
      // matching row does nothing and reports no error.
      __updateAdapterOfEntitlementsSynchronizationMetadata.handle(synchronizationMetadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntitlements() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared pool even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntitlements.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEntitlements.release(_stmt);
    }
  }

  @Override
  public void deleteSynchronizationMetadata() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, transaction, release nesting as deleteEntitlements.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSynchronizationMetadata.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSynchronizationMetadata.release(_stmt);
    }
  }

  @Override
  public List<Entitlement> allEntitlements() {
    final String _sql = "SELECT * FROM entitlements";
    // Zero bind arguments; the pooled query object is released in the finally block after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // False keeps the live cursor instead of copying it into memory, so the cursor must be closed
    // in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks one of the four columns.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
      final int _cursorIndexOfPaymentState = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentState");
      // Sized by the row count, so an empty table yields an empty list, never null.
      final List<Entitlement> _result = new ArrayList<Entitlement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entitlement _item;
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpIssuer;
        _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
        final Expiration _tmpExpires;
        final long _tmp;
        _tmp = _cursor.getLong(_cursorIndexOfExpires);
        // The stored long goes back through the same converter used on insert, so serialize and
        // deserialize must stay inverse for a round trip to return an equal Expiration.
        _tmpExpires = __expirationTypeConverter.deserialize(_tmp);
        final int _tmpPaymentState;
        _tmpPaymentState = _cursor.getInt(_cursorIndexOfPaymentState);
        _item = new Entitlement(_tmpCode,_tmpIssuer,_tmpExpires,_tmpPaymentState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<Entitlement>> observeAllEntitlements() {
    final String _sql = "SELECT * FROM entitlements";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final RoomDatabase _database = __db;
    final String[] _tableNames = new String[]{"entitlements"};
    final Callable<List<Entitlement>> _callable = new Callable<List<Entitlement>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Entitlement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer");
          final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
          final int _cursorIndexOfPaymentState = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentState");
          final List<Entitlement> _result = new ArrayList<Entitlement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Entitlement _item;
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpIssuer;
            _tmpIssuer = _cursor.getString(_cursorIndexOfIssuer);
            final Expiration _tmpExpires;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfExpires);
            _tmpExpires = __expirationTypeConverter.deserialize(_tmp);
            final int _tmpPaymentState;
            _tmpPaymentState = _cursor.getInt(_cursorIndexOfPaymentState);
            _item = new Entitlement(_tmpCode,_tmpIssuer,_tmpExpires,_tmpPaymentState);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; _statement stays open for later runs of call.
          _cursor.close();
        }
      }
    };
    // Observes the entitlements table and runs the query on the database's query executor.
    final Executor _queryExecutor = _database.getQueryExecutor();
    final Scheduler _ignoredScheduler = Schedulers.single();
    // One scheduler over the query executor is used for subscribe, unsubscribe and observe, so
    // setup, teardown and each mapped emission all run on that executor.
    final ExecutorScheduler _scheduler = new ExecutorScheduler(_queryExecutor, false);
    // MaybeFromCallable completes empty when the callable returns null and errors when it throws;
    // this callable always returns a list, possibly empty.
    final MaybeFromCallable<List<Entitlement>> _maybe = new MaybeFromCallable<>(_callable);
    final t _onSubscribe = new t(_tableNames, _database);
    final Observable _subscribed = Observable.create(_onSubscribe).subscribeOn(_scheduler);
    final Observable _observed = _subscribed.unsubscribeOn(_scheduler).observeOn(_scheduler);
    final u _mapper = new u(_maybe);
    // flatMapMaybe hands each upstream emission to _mapper and merges the resulting Maybes; an
    // empty Maybe adds nothing and an error ends the stream.
    return _observed.flatMapMaybe(_mapper);
  }

  @Override
  public EntitlementsSynchronizationMetadata synchronizationMetadata() {
    // Reads only the row whose `unique` is 1; only the cursor's first row is used, so any further
    // rows would be ignored.
    final String _sql = "SELECT * FROM entitlements_synchronization_metadata WHERE `unique` == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfSystemTime = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTime");
      final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
      final int _cursorIndexOfElapsedTimeRemainingAllotment = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTimeRemainingAllotment");
      final int _cursorIndexOfUnique = CursorUtil.getColumnIndexOrThrow(_cursor, "unique");
      final EntitlementsSynchronizationMetadata _result;
      if(_cursor.moveToFirst()) {
        final long _tmpSystemTime;
        _tmpSystemTime = _cursor.getLong(_cursorIndexOfSystemTime);
        final long _tmpElapsedTime;
        _tmpElapsedTime = _cursor.getLong(_cursorIndexOfElapsedTime);
        final long _tmpElapsedTimeRemainingAllotment;
        _tmpElapsedTimeRemainingAllotment = _cursor.getLong(_cursorIndexOfElapsedTimeRemainingAllotment);
        final long _tmpUnique;
        _tmpUnique = _cursor.getLong(_cursorIndexOfUnique);
        _result = new EntitlementsSynchronizationMetadata(_tmpSystemTime,_tmpElapsedTime,_tmpElapsedTimeRemainingAllotment,_tmpUnique);
      } else {
        // An empty table, or no row with key 1, gives null rather than an exception, so callers
        // must handle a missing metadata record.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.beginTransaction();
    try {
      // The superclass body runs inside this transaction, so its writes commit together or, if it
      // throws, all roll back.
      EntitlementsDao_Impl.super.deleteAll();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final List<Entitlement> entitlements,
      final EntitlementsSynchronizationMetadata synchronizationMetadata) {
    __db.beginTransaction();
    try {
      // The entitlements and the metadata are both passed to the superclass inside one
      // transaction, so a failure anywhere in it leaves the earlier stored contents in place.
      EntitlementsDao_Impl.super.replace(entitlements, synchronizationMetadata);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because this class creates its ExpirationTypeConverter itself in the field
    // initializer.
    return Collections.emptyList();
  }
}
