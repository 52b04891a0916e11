/*
 * Persists ViewPreference records in the view_preference table of a Room database and reads them
 * back, matched by a context key, a type, a key and a value. The constructor prepares insert,
 * update and id-based delete adapters plus reusable delete statements, all tied to the one
 * RoomDatabase, and the methods below share them. Reactive methods wrap their work in a callable
 * that runs only when the returned Completable, Single or Maybe is subscribed, while the Sync
 * methods run at once on the calling thread. Each write runs inside a database transaction, and
 * the preference type passes through the type converter as a string on the way in and out.
 */
package com.evtetec.persistence;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtetec.model.core.ViewPreference;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;

public final class ViewPreferenceDao_Impl extends ViewPreferenceDao {
    /**
     * Deletes rows matched by entity id only; every other field of the entity passed in is
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter<ViewPreference> __deletionAdapterOfViewPreference;
    /**
     * Shared by insert, insertSync, insertCollection and insertCollectionSync, so a change to its
     * SQL or binding order affects all four.
     */
    private final EntityInsertionAdapter<ViewPreference> __insertionAdapterOfViewPreference;
    /**
     * Each shared statement compiles its SQL once, is handed out by acquire and must be given back
     * with release after every use so later calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByContextAndType;
    /**
     * Used by both update overloads; it locates the row by the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<ViewPreference> __updateAdapterOfViewPreference;
    private final RoomDatabase __db;
    /**
     * Turns ViewPreference.Type into the string stored in the type column and back; every
     * statement that filters on type serializes through it so stored and compared strings match.
     */
    private final ViewPreferenceTypeConverter __viewPreferenceTypeConverter = new ViewPreferenceTypeConverter();

    public ViewPreferenceDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfViewPreference = new EntityInsertionAdapter<ViewPreference>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 is not
                // written with id 0; with OR REPLACE, an entity whose id or other unique key
                // already exists overwrites that row instead of failing. Example: id 0 binds NULL,
                // while id 5 binds 5 and replaces row 5.
                return "INSERT OR REPLACE INTO `view_preference` (`id`,`contextKey`,`type`,`key`,`value`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ViewPreference viewPreference) {
                // Indices 1 to 5 follow the column list above; bindString throws on null in
                // Android's SQLite binding, so the four text getters must not return null.
                supportSQLiteStatement.bindLong(1, viewPreference.getId());
                supportSQLiteStatement.bindString(2, viewPreference.getContextKey());
                supportSQLiteStatement.bindString(3, ViewPreferenceDao_Impl.this.__viewPreferenceTypeConverter.serialize(viewPreference.getType()));
                supportSQLiteStatement.bindString(4, viewPreference.getKey());
                supportSQLiteStatement.bindString(5, viewPreference.getValue());
            }
        };
        this.__deletionAdapterOfViewPreference = new EntityDeletionOrUpdateAdapter<ViewPreference>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `view_preference` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ViewPreference viewPreference) {
                supportSQLiteStatement.bindLong(1, viewPreference.getId());
            }
        };
        this.__updateAdapterOfViewPreference = new EntityDeletionOrUpdateAdapter<ViewPreference>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR ABORT a constraint violation throws, which leaves the caller's
                // transaction unmarked so its endTransaction rolls the change back.
                return "UPDATE OR ABORT `view_preference` SET `id` = ?,`contextKey` = ?,`type` = ?,`key` = ?,`value` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ViewPreference viewPreference) {
                supportSQLiteStatement.bindLong(1, viewPreference.getId());
                supportSQLiteStatement.bindString(2, viewPreference.getContextKey());
                supportSQLiteStatement.bindString(3, ViewPreferenceDao_Impl.this.__viewPreferenceTypeConverter.serialize(viewPreference.getType()));
                supportSQLiteStatement.bindString(4, viewPreference.getKey());
                supportSQLiteStatement.bindString(5, viewPreference.getValue());
                // The id is bound both as the new value and in the WHERE clause, so an update
                // never moves a row to another id; an entity whose id matches no row changes
                // nothing and counts 0.
                supportSQLiteStatement.bindLong(6, viewPreference.getId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches only rows equal on all four columns, with the type bound in its
                // serialized form.
                return "DELETE FROM view_preference WHERE contextKey = ? and type = ? and key = ? and value = ?";
            }
        };
        this.__preparedStmtOfDeleteByContextAndType = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM view_preference WHERE contextKey = ? and type = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM view_preference";
            }
        };
    }

    /**
     * Returns an empty list because the only converter this class uses is the instance it creates
     * itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable delete(final List<? extends ViewPreference> entities) {
        // Nothing runs until subscription, and each new subscription runs the deletes again.
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ViewPreferenceDao_Impl.this.__db.beginTransaction();
                try {
                    // Runs the id delete once per entity; the affected-row count is discarded, so
                    // the Completable completes even when no row matched, and an empty list
                    // commits an empty transaction.
                    ViewPreferenceDao_Impl.this.__deletionAdapterOfViewPreference.handleMultiple(entities);
                    // Success is marked only after all deletes, so an exception in any one skips
                    // this line and endTransaction in finally rolls back all of them.
                    ViewPreferenceDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ViewPreferenceDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> update(final List<? extends ViewPreference> entities) {
        return new SingleFromCallable<>(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                ViewPreferenceDao_Impl.this.__db.beginTransaction();
                try {
                    // The result is the sum of rows changed across entities; for example, three
                    // entities of which one id is absent from the table give 2.
                    int handleMultiple = ViewPreferenceDao_Impl.this.__updateAdapterOfViewPreference.handleMultiple(entities) + 0;
                    ViewPreferenceDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handleMultiple);
                } finally {
                    ViewPreferenceDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<List<ViewPreference>> find(String contextKey, ViewPreference.Type type) {
        // The query is taken from Room's pool and bound when find is called, not on subscribe, so
        // the same bound query serves every subscription of the returned Maybe.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM view_preference WHERE contextKey = ? and type = ?", 2);
        query.bindString(1, contextKey);
        query.bindString(2, this.__viewPreferenceTypeConverter.serialize(type));
        return new MaybeFromCallable<>(new Callable<List<ViewPreference>>() {
            @Override
            public void finalize() {
                // The pooled query goes back to the pool only when this callable is finalized,
                // because it must stay usable as long as the Maybe can be subscribed.
                query.release();
            }

            @Override
            public List<ViewPreference> call() throws Exception {
                Cursor cursor = DBUtil.query(ViewPreferenceDao_Impl.this.__db, query, false);
                try {
                    // Column indices are looked up by name once per cursor; a missing column
                    // throws instead of reading the wrong data.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int contextKeyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "contextKey");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int keyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "key");
                    int valueColumn = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    // Sized to the row count so the list does not grow while filling.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The id is read with getInt and the stored type string is converted back
                        // into the enum before building each ViewPreference.
                        arrayList.add(new ViewPreference(cursor.getInt(idColumn), cursor.getString(contextKeyColumn), ViewPreferenceDao_Impl.this.__viewPreferenceTypeConverter.deserialize(cursor.getString(typeColumn)), cursor.getString(keyColumn), cursor.getString(valueColumn)));
                    }
                    // The list is never null, so the Maybe emits success with an empty list when
                    // no rows match rather than completing empty.
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when reading or type conversion
                    // throws.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public Single<List<Long>> insertCollection(final Collection<? extends ViewPreference> entities) {
        return new SingleFromCallable<>(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                ViewPreferenceDao_Impl.this.__db.beginTransaction();
                try {
                    // Yields one row id per entity in the collection's iteration order; an empty
                    // collection yields an empty list.
                    List<Long> insertAndReturnIdsList = ViewPreferenceDao_Impl.this.__insertionAdapterOfViewPreference.insertAndReturnIdsList(entities);
                    ViewPreferenceDao_Impl.this.__db.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    ViewPreferenceDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public List<Long> insertCollectionSync(Collection<ViewPreference> entities) {
        // Room's guard that throws if this blocking call is made while a suspending transaction is
        // active.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.__insertionAdapterOfViewPreference.insertAndReturnIdsList(entities);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public long replaceAllForContextAndTypeSync(String contextKey, ViewPreference.Type type, String key, String value) {
        // If the base method throws, success is never marked and endTransaction rolls back
        // whatever it wrote; inside an outer transaction, the commit waits for that outer one.
        this.__db.beginTransaction();
        try {
            long result = super.replaceAllForContextAndTypeSync(contextKey, type, key, value);
            this.__db.setTransactionSuccessful();
            return result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Completable delete(final ViewPreference entity) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ViewPreferenceDao_Impl.this.__db.beginTransaction();
                try {
                    // Deletes by id only; a missing row is not an error and the Completable still
                    // completes.
                    ViewPreferenceDao_Impl.this.__deletionAdapterOfViewPreference.handle(entity);
                    ViewPreferenceDao_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    ViewPreferenceDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public void deleteSync(ViewPreference entity) {
        // Same blocking-call guard as the other Sync methods, checked before any transaction
        // starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfViewPreference.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single<Long> insert(final ViewPreference entity) {
        return new SingleFromCallable<>(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                ViewPreferenceDao_Impl.this.__db.beginTransaction();
                try {
                    // The single row id written by INSERT OR REPLACE is boxed for the Single.
                    long insertAndReturnId = ViewPreferenceDao_Impl.this.__insertionAdapterOfViewPreference.insertAndReturnId(entity);
                    ViewPreferenceDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    ViewPreferenceDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public long insertSync(ViewPreference entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs immediately on the caller's thread and returns the new row id, or the id of the
            // replaced row's slot.
            long insertAndReturnId = this.__insertionAdapterOfViewPreference.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single<Integer> update(final ViewPreference entity) {
        return new SingleFromCallable<>(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                ViewPreferenceDao_Impl.this.__db.beginTransaction();
                try {
                    // Gives 1 when a row with the entity's id exists and 0 otherwise.
                    int handle = ViewPreferenceDao_Impl.this.__updateAdapterOfViewPreference.handle(entity) + 0;
                    ViewPreferenceDao_Impl.this.__db.setTransactionSuccessful();
                    return Integer.valueOf(handle);
                } finally {
                    ViewPreferenceDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired before the transaction and released in the outer
                // finally, so it returns for reuse whether the delete succeeds or throws.
                SupportSQLiteStatement acquire = ViewPreferenceDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    ViewPreferenceDao_Impl.this.__db.beginTransaction();
                    try {
                        // Removes every row; the affected-row count is discarded.
                        acquire.executeUpdateDelete();
                        ViewPreferenceDao_Impl.this.__db.setTransactionSuccessful();
                        return null;
                    } finally {
                        ViewPreferenceDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    ViewPreferenceDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        });
    }

    @Override
    public Completable delete(final String contextKey, final ViewPreference.Type type, final String key, final String value) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Binding happens inside call, so each subscription binds the captured values
                // afresh on the statement it acquired.
                SupportSQLiteStatement acquire = ViewPreferenceDao_Impl.this.__preparedStmtOfDelete.acquire();
                acquire.bindString(1, contextKey);
                acquire.bindString(2, ViewPreferenceDao_Impl.this.__viewPreferenceTypeConverter.serialize(type));
                acquire.bindString(3, key);
                acquire.bindString(4, value);
                try {
                    ViewPreferenceDao_Impl.this.__db.beginTransaction();
                    try {
                        // Only rows matching all four columns are removed; when none match, the
                        // Completable still completes.
                        acquire.executeUpdateDelete();
                        ViewPreferenceDao_Impl.this.__db.setTransactionSuccessful();
                        return null;
                    } finally {
                        ViewPreferenceDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    ViewPreferenceDao_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        });
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public List<Long> replaceAllForContextAndTypeSync(String contextKey, ViewPreference.Type type,
            List<Pair<String, String>> keyValuePairs) {
        // Because success is marked only after the base method returns, every write it made for
        // the list of pairs commits or rolls back together.
        this.__db.beginTransaction();
        try {
            List<Long> result = super.replaceAllForContextAndTypeSync(contextKey, type, keyValuePairs);
            this.__db.setTransactionSuccessful();
            return result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Completable delete(final String contextKey, final ViewPreference.Type type) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Removes every row with this context and type, whatever their key and value.
                SupportSQLiteStatement acquire = ViewPreferenceDao_Impl.this.__preparedStmtOfDeleteByContextAndType.acquire();
                acquire.bindString(1, contextKey);
                acquire.bindString(2, ViewPreferenceDao_Impl.this.__viewPreferenceTypeConverter.serialize(type));
                try {
                    ViewPreferenceDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        ViewPreferenceDao_Impl.this.__db.setTransactionSuccessful();
                        return null;
                    } finally {
                        ViewPreferenceDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    ViewPreferenceDao_Impl.this.__preparedStmtOfDeleteByContextAndType.release(acquire);
                }
            }
        });
    }

    @Override
    public void deleteSync(String contextKey, ViewPreference.Type type) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired after the guard, so a failed guard leaves no statement checked out.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteByContextAndType.acquire();
        acquire.bindString(1, contextKey);
        acquire.bindString(2, this.__viewPreferenceTypeConverter.serialize(type));
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Released in finally so the shared statement is available to the next caller even if
            // the delete throws.
            this.__preparedStmtOfDeleteByContextAndType.release(acquire);
        }
    }
}
