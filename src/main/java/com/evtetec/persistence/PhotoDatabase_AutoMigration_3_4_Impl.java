/*
 * Room migration from schema version 3 to 4 that adds a nullable identifier TEXT column to
 * photo_taxonomy; existing rows get NULL.
 */
package com.evtetec.persistence;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
final class PhotoDatabase_AutoMigration_3_4_Impl extends Migration {
    public PhotoDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase db) {
        // A plain SQLiteDatabase is routed through New Relic's SQLiteInstrumentation wrapper, and
        // other implementations run execSQL directly.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL("ALTER TABLE `photo_taxonomy` ADD COLUMN `identifier` TEXT DEFAULT NULL");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `photo_taxonomy` ADD COLUMN `identifier` TEXT DEFAULT NULL");
        }
    }
}
