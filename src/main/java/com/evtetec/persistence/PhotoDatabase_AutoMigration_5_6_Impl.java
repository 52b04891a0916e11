/*
 * Room migration from schema version 5 to 6 that adds a required access column to photo, using New
 * Relic instrumentation when the database is a plain SQLiteDatabase.
 */
package com.evtetec.persistence;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
final class PhotoDatabase_AutoMigration_5_6_Impl extends Migration {
    public PhotoDatabase_AutoMigration_5_6_Impl() {
        super(5, 6);
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase db) {
        if (!((Object) db instanceof SQLiteDatabase)) {
            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, and
            // existing rows receive 'UNGATED'.
            db.execSQL("ALTER TABLE `photo` ADD COLUMN `access` TEXT NOT NULL DEFAULT 'UNGATED'");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `photo` ADD COLUMN `access` TEXT NOT NULL DEFAULT 'UNGATED'");
        }
    }
}
