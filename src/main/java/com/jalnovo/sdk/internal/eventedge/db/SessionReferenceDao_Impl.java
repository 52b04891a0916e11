/*
 * Stores session references in the session_reference table through Room, with suspending calls to
 * save, delete and read them. Every call runs its SQL inside CoroutinesRoom.execute. Writes pass
 * true and run inside a transaction; getAll passes false and cancels through a CancellationSignal.
 * FedContextConverter turns fedContext into a string when a row is written and back into a
 * FedContext when it is read, while isFresh is stored as 1 or 0. The two fixed delete statements
 * are built once in the constructor and shared, and each use acquires the statement and releases
 * it afterwards.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionReferenceDao_Impl implements SessionReferenceDao {
    private final RoomDatabase __db;
    /**
     * Used only by save; INSERT OR REPLACE means a row that clashes with an existing key replaces
     * it instead of failing the insert.
     */
    private final EntityInsertionAdapter<SessionReferenceEntity> __insertionAdapterOfSessionReferenceEntity;
    /**
     * One converter instance serves both the insert binding and the row parsing in getAll, so the
     * two must stay symmetric for rows to round-trip.
     */
    private final FedContextConverter __fedContextConverter = new FedContextConverter();
    /**
     * Shared, reusable delete statements; each acquire must be paired with a release in a finally
     * block so the statement is handed back even when execution throws.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemove;
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public SessionReferenceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSessionReferenceEntity = new EntityInsertionAdapter<SessionReferenceEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indices 1 to 5 used in bind, so adding or
                // reordering a column means changing both together.
                return "INSERT OR REPLACE INTO `session_reference` (`sessionId`,`fedContext`,`token`,`unackedMessageCount`,`isFresh`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SessionReferenceEntity value) {
                statement.bindString(1, value.getSessionId());
                statement.bindString(2, __fedContextConverter.fromFedContext(value.getFedContext()));
                statement.bindString(3, value.getToken());
                statement.bindLong(4, value.getUnackedMessageCount());
                // The boolean is stored as an integer, with true as 1 and false as 0; getAll reads
                // any nonzero value back as true.
                statement.bindLong(5, value.isFresh() ? 1 : 0);
            }
        };
        this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM session_reference WHERE sessionId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM session_reference";
                return _query;
            }
        };
    }

    @Override
    public Object save(final SessionReferenceEntity sessionReference,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the write back, so a failed save leaves the table unchanged.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSessionReferenceEntity.insert(sessionReference);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object remove(final String sessionId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfRemove.acquire();
                int _argIndex = 1;
                // Index 1 binds the only placeholder in the DELETE, which is the sessionId match.
                _stmt.bindString(_argIndex, sessionId);
                try {
                    // The transaction is opened after binding and inside the release try, so the
                    // statement is released whether the delete commits or rolls back.
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfRemove.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object removeAllExcept(final List<String> allowedIds,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The SQL is built on each call because the number of placeholders follows the
                // list size, which is why no shared statement is used here.
                StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM session_reference WHERE sessionId NOT IN(");
                final int _inputSize = allowedIds.size();
                // For three ids this writes "?,?,?", giving "NOT IN(?,?,?)" bound at indices 1 to
                // 3; an empty list writes no placeholders, giving "NOT IN()" with nothing bound.
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Ids are bound in list order, starting at 1 to match the first placeholder.
                for (String _item : allowedIds) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex ++;
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object clear(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // DELETE with no WHERE has no parameters, so nothing is bound before execution.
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
    public Object getAll(Continuation<? super List<SessionReferenceEntity>> $completion) {
        final String _sql = "SELECT * FROM session_reference";
        // Zero arguments are declared because the query has no placeholders; the pooled query is
        // handed back in the finally block after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The signal goes to CoroutinesRoom.execute so that cancelling the calling coroutine can
        // also cancel the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SessionReferenceEntity>>() {
            @Override
            public List<SessionReferenceEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column index is looked up once by name before the loop, so a missing
                    // column throws before any row is read, not partway through.
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfFedContext = CursorUtil.getColumnIndexOrThrow(_cursor, "fedContext");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfUnackedMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unackedMessageCount");
                    final int _cursorIndexOfIsFresh = CursorUtil.getColumnIndexOrThrow(_cursor, "isFresh");
                    // The list is presized to the cursor's row count; an empty table returns an
                    // empty list, never null.
                    final List<SessionReferenceEntity> _result = new ArrayList<SessionReferenceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SessionReferenceEntity _item;
                        final String _tmpSessionId;
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        final FedContext _tmpFedContext;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfFedContext);
                        // A null result from the converter aborts the whole read with
                        // IllegalStateException, so one unparseable fedContext makes getAll fail
                        // instead of skipping the row.
                        final FedContext _tmp_1 = __fedContextConverter.toFedContext(_tmp);
                        if (_tmp_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext', but it was NULL.");
                        } else {
                            _tmpFedContext = _tmp_1;
                        }
                        final String _tmpToken;
                        _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        final int _tmpUnackedMessageCount;
                        _tmpUnackedMessageCount = _cursor.getInt(_cursorIndexOfUnackedMessageCount);
                        final boolean _tmpIsFresh;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFresh);
                        _tmpIsFresh = _tmp_2 != 0;
                        _item = new SessionReferenceEntity(_tmpSessionId,_tmpFedContext,_tmpToken,_tmpUnackedMessageCount,_tmpIsFresh);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // These run even when parsing a row throws, so the cursor and the pooled query
                    // are always freed.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * An empty list means no converter has to be supplied from outside; FedContextConverter is
     * created directly in the field above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
