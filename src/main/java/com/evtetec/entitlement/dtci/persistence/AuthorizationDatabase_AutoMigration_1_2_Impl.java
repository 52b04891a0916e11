/*
 * Moves the authorization database schema from version 1 to version 2 by creating the
 * content_licenses table, keyed on the pair of content_id and content_type. When the handle is a
 * platform SQLiteDatabase, the statement runs through SQLiteInstrumentation.execSQL; otherwise it
 * runs directly on the handle.
 */
package com.evtetec.entitlement.dtci.persistence;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
final class AuthorizationDatabase_AutoMigration_1_2_Impl
extends Migration {
    public AuthorizationDatabase_AutoMigration_1_2_Impl() {
        // The numbers 1 and 2 tell Room which upgrade this step covers; AuthorizationDatabase_Impl
        // registers it through getAutoMigrations.
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        if (!((Object)supportSQLiteDatabase instanceof SQLiteDatabase)) {
            // IF NOT EXISTS makes the step a no-op when the table is already present. The column
            // list and key must match the content_licenses expectation in onValidateSchema, or
            // opening the database fails validation after the upgrade.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `content_licenses` (`expires` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, `elapsedTimeRemainingAllotment` INTEGER NOT NULL, `content_id` TEXT NOT NULL, `content_type` TEXT NOT NULL, PRIMARY KEY(`content_id`, `content_type`))");
            return;
        }
        SQLiteInstrumentation.execSQL((SQLiteDatabase)((Object)supportSQLiteDatabase), "CREATE TABLE IF NOT EXISTS `content_licenses` (`expires` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, `elapsedTimeRemainingAllotment` INTEGER NOT NULL, `content_id` TEXT NOT NULL, `content_type` TEXT NOT NULL, PRIMARY KEY(`content_id`, `content_type`))");
    }
}
