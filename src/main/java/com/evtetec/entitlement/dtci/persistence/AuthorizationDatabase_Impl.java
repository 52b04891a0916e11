/*
 * Implements the Room database behind the authorization store, covering the tables entitlements,
 * entitlements_synchronization_metadata and content_licenses. These tables are created, validated,
 * emptied and dropped here, and the two DAOs are built lazily on first request. createOpenHelper
 * installs a RoomOpenHelper delegate that Room calls when the file is created, opened or migrated;
 * onOpen records the handle and starts the invalidation tracker, which watches the same three
 * tables. getAutoMigrations supplies the 1-to-2 step, while the delegate declares version 3. Each
 * statement goes through SQLiteInstrumentation.execSQL when the handle is a platform
 * SQLiteDatabase, and straight to the handle otherwise.
 */
package com.evtetec.entitlement.dtci.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class AuthorizationDatabase_Impl
extends AuthorizationDatabase {
    /**
     * Both DAO fields are volatile so that the unlocked null check in their accessors sees an
     * object fully built by another thread; they are written only inside synchronized (this).
     */
    private volatile ContentLicenseDao _contentLicenseDao;
    private volatile EntitlementsDao _entitlementsDao;

    @Override
    public void clearAllTables() {
        // This fails fast when called on the main thread, unless the builder allowed main-thread
        // queries, and it does so before any rows are deleted.
        super.assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or, on a
            // failure, none of them is.
            super.beginTransaction();
            // The statement is the same in both branches; the platform-class branch routes it
            // through SQLiteInstrumentation.execSQL instead of calling the handle directly.
            if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                supportSQLiteDatabase.execSQL("DELETE FROM `entitlements`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "DELETE FROM `entitlements`");
            }
            // onValidateSchema declares no foreign keys, so the order in which the three tables
            // are emptied carries no constraint.
            if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                supportSQLiteDatabase.execSQL("DELETE FROM `entitlements_synchronization_metadata`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "DELETE FROM `entitlements_synchronization_metadata`");
            }
            if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                supportSQLiteDatabase.execSQL("DELETE FROM `content_licenses`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "DELETE FROM `content_licenses`");
            }
            // This call only marks success; the commit itself happens in the endTransaction call
            // after the try block.
            super.setTransactionSuccessful();
        }
        catch (Throwable throwable) {
            // On failure the transaction ends without the success mark, so the deletes roll back.
            // The checkpoint and VACUUM still run, and the throwable is then rethrown to the
            // caller.
            super.endTransaction();
            // Checkpoints the write-ahead log into the main file before VACUUM. The cursor
            // returned by query is closed at once, because only the side effect matters.
            supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so the step is skipped while an outer
            // transaction is still open on this handle.
            if (!supportSQLiteDatabase.inTransaction()) {
                if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                    supportSQLiteDatabase.execSQL("VACUUM");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "VACUUM");
                }
            }
            throw throwable;
        }
        // This commits the deletes, because setTransactionSuccessful has already run.
        super.endTransaction();
        supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
        if (!supportSQLiteDatabase.inTransaction()) {
            if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                supportSQLiteDatabase.execSQL("VACUUM");
                return;
            }
            SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "VACUUM");
        }
    }

    @Override
    public ContentLicenseDao contentLicenseDao$fantasy() {
        // Double-checked locking: once the DAO exists, this fast path returns it without taking
        // the lock.
        if (this._contentLicenseDao != null) {
            return this._contentLicenseDao;
        }
        // The second check under the lock ensures that two threads racing past the first check
        // build only one ContentLicenseDao_Impl.
        synchronized (this) {
            if (this._contentLicenseDao == null) {
                this._contentLicenseDao = new ContentLicenseDao_Impl(this);
            }
            return this._contentLicenseDao;
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no shadow tables and no views; observers can
        // only watch the three tables named here.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "entitlements", "entitlements_synchronization_metadata", "content_licenses");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 3 passed to the delegate is the schema version. The first string after the delegate
        // is the identity hash that RoomOpenHelper compares, on open, with the value stored in
        // room_master_table.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3){

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the whole current schema on a fresh file. Each table's columns, NOT NULL
                // flags and composite key must agree with onValidateSchema, or the next open
                // fails.
                if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `entitlements` (`code` TEXT NOT NULL, `issuer` TEXT NOT NULL, `expires` INTEGER NOT NULL, `paymentState` INTEGER NOT NULL, PRIMARY KEY(`code`, `issuer`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "CREATE TABLE IF NOT EXISTS `entitlements` (`code` TEXT NOT NULL, `issuer` TEXT NOT NULL, `expires` INTEGER NOT NULL, `paymentState` INTEGER NOT NULL, PRIMARY KEY(`code`, `issuer`))");
                }
                if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `entitlements_synchronization_metadata` (`systemTime` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, `elapsedTimeRemainingAllotment` INTEGER NOT NULL, `unique` INTEGER NOT NULL, PRIMARY KEY(`unique`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "CREATE TABLE IF NOT EXISTS `entitlements_synchronization_metadata` (`systemTime` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, `elapsedTimeRemainingAllotment` INTEGER NOT NULL, `unique` INTEGER NOT NULL, PRIMARY KEY(`unique`))");
                }
                if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `content_licenses` (`expires` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, `elapsedTimeRemainingAllotment` INTEGER NOT NULL, `content_id` TEXT NOT NULL, `content_type` TEXT NOT NULL, PRIMARY KEY(`content_id`, `content_type`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "CREATE TABLE IF NOT EXISTS `content_licenses` (`expires` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, `elapsedTimeRemainingAllotment` INTEGER NOT NULL, `content_id` TEXT NOT NULL, `content_type` TEXT NOT NULL, PRIMARY KEY(`content_id`, `content_type`))");
                }
                // room_master_table keeps one row, with id 42, and INSERT OR REPLACE overwrites it
                // rather than adding a second row. Its identity_hash is the same string handed to
                // RoomOpenHelper, which lets a later open detect a changed schema.
                if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                    supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                    supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd764d26e64b0053166cf48d168b197ce')");
                    return;
                }
                SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd764d26e64b0053166cf48d168b197ce')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room calls this when it discards the schema instead of migrating it. After the
                // tables are dropped, each registered callback is told through
                // onDestructiveMigration.
                if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                    supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `entitlements`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "DROP TABLE IF EXISTS `entitlements`");
                }
                if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                    supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `entitlements_synchronization_metadata`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "DROP TABLE IF EXISTS `entitlements_synchronization_metadata`");
                }
                if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
                    supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `content_licenses`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "DROP TABLE IF EXISTS `content_licenses`");
                }
                // The check guards the case where mCallbacks is null, so the callback loop is
                // skipped.
                if (AuthorizationDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AuthorizationDatabase_Impl.this.mCallbacks) {
                        callback.onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // RoomOpenHelper calls this after createAllTables, on a newly created file, and it
                // only forwards the event to the registered callbacks.
                if (AuthorizationDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AuthorizationDatabase_Impl.this.mCallbacks) {
                        callback.onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Records the open handle and sets up the invalidation tracker on it before any
                // callback's onOpen runs.
                AuthorizationDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AuthorizationDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AuthorizationDatabase_Impl.this.mCallbacks != null) {
                    for (RoomDatabase.Callback callback : AuthorizationDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes Room's full-text-search sync triggers before the migration steps run.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // For each table in turn, this builds the expected layout, reads the real one with
                // TableInfo.read and, at the first mismatch, returns failure with both layouts.
                // Tables after the failing one are not checked.
                HashMap<String, TableInfo.Column> entitlementsColumns = new HashMap<String, TableInfo.Column>(4);
                // The fourth argument is the 1-based position in the primary key, so code is key
                // column 1 and issuer key column 2; 0 means not part of the key.
                entitlementsColumns.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                entitlementsColumns.put("issuer", new TableInfo.Column("issuer", "TEXT", true, 2, null, 1));
                // true marks the column NOT NULL, null means it has no default value, and the
                // final 1 marks a column defined by the entity.
                entitlementsColumns.put("expires", new TableInfo.Column("expires", "INTEGER", true, 0, null, 1));
                entitlementsColumns.put("paymentState", new TableInfo.Column("paymentState", "INTEGER", true, 0, null, 1));
                // The two empty sets declare no foreign keys and no indices, so an existing table
                // that has either one will not compare equal and fails validation.
                TableInfo expectedEntitlements = new TableInfo("entitlements", entitlementsColumns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existingEntitlements = TableInfo.read(supportSQLiteDatabase, "entitlements");
                // The comparison covers the whole TableInfo, so a changed type, nullability or key
                // position in any column fails here.
                if (!expectedEntitlements.equals(existingEntitlements)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found layouts one after the other so that the differing column can be
                    // spotted.
                    return new RoomOpenHelper.ValidationResult(false, "entitlements(com.evtetec.entitlement.dtci.persistence.Entitlement).\n Expected:\n" + expectedEntitlements + "\n Found:\n" + existingEntitlements);
                }
                HashMap<String, TableInfo.Column> metadataColumns = new HashMap<String, TableInfo.Column>(4);
                metadataColumns.put("systemTime", new TableInfo.Column("systemTime", "INTEGER", true, 0, null, 1));
                metadataColumns.put("elapsedTime", new TableInfo.Column("elapsedTime", "INTEGER", true, 0, null, 1));
                metadataColumns.put("elapsedTimeRemainingAllotment", new TableInfo.Column("elapsedTimeRemainingAllotment", "INTEGER", true, 0, null, 1));
                // unique is the only key column, at position 1, so this table is keyed on a single
                // integer.
                metadataColumns.put("unique", new TableInfo.Column("unique", "INTEGER", true, 1, null, 1));
                TableInfo expectedMetadata = new TableInfo("entitlements_synchronization_metadata", metadataColumns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existingMetadata = TableInfo.read(supportSQLiteDatabase, "entitlements_synchronization_metadata");
                if (!expectedMetadata.equals(existingMetadata)) {
                    return new RoomOpenHelper.ValidationResult(false, "entitlements_synchronization_metadata(com.evtetec.entitlement.dtci.persistence.EntitlementsSynchronizationMetadata).\n Expected:\n" + expectedMetadata + "\n Found:\n" + existingMetadata);
                }
                HashMap<String, TableInfo.Column> licenseColumns = new HashMap<String, TableInfo.Column>(5);
                licenseColumns.put("expires", new TableInfo.Column("expires", "INTEGER", true, 0, null, 1));
                licenseColumns.put("elapsedTime", new TableInfo.Column("elapsedTime", "INTEGER", true, 0, null, 1));
                licenseColumns.put("elapsedTimeRemainingAllotment", new TableInfo.Column("elapsedTimeRemainingAllotment", "INTEGER", true, 0, null, 1));
                // content_id and content_type form the composite key in that order, matching
                // PRIMARY KEY(`content_id`, `content_type`) in both createAllTables and the 1-to-2
                // migration.
                licenseColumns.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 1, null, 1));
                licenseColumns.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 2, null, 1));
                TableInfo expectedLicenses = new TableInfo("content_licenses", licenseColumns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existingLicenses = TableInfo.read(supportSQLiteDatabase, "content_licenses");
                if (!expectedLicenses.equals(existingLicenses)) {
                    return new RoomOpenHelper.ValidationResult(false, "content_licenses(com.evtetec.entitlement.dtci.persistence.ContentLicense).\n Expected:\n" + expectedLicenses + "\n Found:\n" + existingLicenses);
                }
                // This is reached only when all three tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d764d26e64b0053166cf48d168b197ce", "743dfaea1fc9eb771219a6d84fb592c1");
        // Room's helper is wrapped by the factory from the configuration, using the
        // configuration's context and database file name.
        Context context = databaseConfiguration.context;
        String name = databaseConfiguration.name;
        // The two false flags turn off both the no-backup directory and data loss on recovery.
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, roomOpenHelper, false, false);
        SupportSQLiteOpenHelper supportSQLiteOpenHelper = databaseConfiguration.sqliteOpenHelperFactory.create(openHelperConfiguration);
        return supportSQLiteOpenHelper;
    }

    @Override
    public EntitlementsDao entitlementsDao$fantasy() {
        // This uses the same double-checked locking as contentLicenseDao$fantasy, so at most one
        // EntitlementsDao_Impl is ever stored.
        if (this._entitlementsDao != null) {
            return this._entitlementsDao;
        }
        synchronized (this) {
            if (this._entitlementsDao == null) {
                this._entitlementsDao = new EntitlementsDao_Impl(this);
            }
            return this._entitlementsDao;
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Supplies only the 1-to-2 step; that step takes no spec from the map.
        ArrayList<Migration> arrayList = new ArrayList<Migration>();
        arrayList.add(new AuthorizationDatabase_AutoMigration_1_2_Impl());
        return arrayList;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The set is empty, which matches getAutoMigrations, whose migration is built without any
        // spec.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports, so that
        // Room can check, when the database is built, that those converters were supplied.
        HashMap hashMap = new HashMap();
        hashMap.put(EntitlementsDao.class, EntitlementsDao_Impl.getRequiredConverters());
        hashMap.put(ContentLicenseDao.class, ContentLicenseDao_Impl.getRequiredConverters());
        return hashMap;
    }

}
