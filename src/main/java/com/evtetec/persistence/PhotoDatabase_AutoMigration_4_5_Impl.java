/*
 * Room migration from schema version 4 to 5 that rebuilds the photo table with a copy-and-swap
 * sequence. It creates _new_photo with the new column set, copies the shared columns across, drops
 * photo and renames the copy. The four steps must run in that order.
 */
package com.evtetec.persistence;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
final class PhotoDatabase_AutoMigration_4_5_Impl extends Migration {
    public PhotoDatabase_AutoMigration_4_5_Impl() {
        super(4, 5);
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase db) {
        // The type test is done once and reused, so all four statements take the same path, either
        // New Relic's SQLiteInstrumentation or the plain execSQL.
        boolean z = (Object) db instanceof SQLiteDatabase;
        if (!z) {
            // image_credit and image_ratio are in the new table but not in the copy list below, so
            // migrated rows hold NULL in both.
            db.execSQL("CREATE TABLE IF NOT EXISTS `_new_photo` (`id` TEXT NOT NULL, `title` TEXT, `caption` TEXT, `image_url` TEXT, `image_placeholder` TEXT, `image_imageTokenRequired` INTEGER NOT NULL, `image_credit` TEXT, `image_ratio` TEXT, `canonicalUrl` TEXT, `excerpt` TEXT, `accessibilityCaption` TEXT, `flags` TEXT NOT NULL, `created` TEXT, `published` TEXT, `modified` TEXT, PRIMARY KEY(`id`))");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `_new_photo` (`id` TEXT NOT NULL, `title` TEXT, `caption` TEXT, `image_url` TEXT, `image_placeholder` TEXT, `image_imageTokenRequired` INTEGER NOT NULL, `image_credit` TEXT, `image_ratio` TEXT, `canonicalUrl` TEXT, `excerpt` TEXT, `accessibilityCaption` TEXT, `flags` TEXT NOT NULL, `created` TEXT, `published` TEXT, `modified` TEXT, PRIMARY KEY(`id`))");
        }
        if (!z) {
            // Only the listed columns are copied, and id, image_imageTokenRequired and flags are
            // NOT NULL in the new table, so a row with NULL in any of them makes this insert fail.
            db.execSQL("INSERT INTO `_new_photo` (`id`,`title`,`caption`,`image_url`,`image_placeholder`,`image_imageTokenRequired`,`canonicalUrl`,`excerpt`,`accessibilityCaption`,`flags`,`created`,`published`,`modified`) SELECT `id`,`title`,`caption`,`image_url`,`image_placeholder`,`image_imageTokenRequired`,`canonicalUrl`,`excerpt`,`accessibilityCaption`,`flags`,`created`,`published`,`modified` FROM `photo`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT INTO `_new_photo` (`id`,`title`,`caption`,`image_url`,`image_placeholder`,`image_imageTokenRequired`,`canonicalUrl`,`excerpt`,`accessibilityCaption`,`flags`,`created`,`published`,`modified`) SELECT `id`,`title`,`caption`,`image_url`,`image_placeholder`,`image_imageTokenRequired`,`canonicalUrl`,`excerpt`,`accessibilityCaption`,`flags`,`created`,`published`,`modified` FROM `photo`");
        }
        if (!z) {
            // The old table has to be dropped before the rename, because the rename target photo
            // cannot already exist.
            db.execSQL("DROP TABLE `photo`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE `photo`");
        }
        if (!z) {
            db.execSQL("ALTER TABLE `_new_photo` RENAME TO `photo`");
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `_new_photo` RENAME TO `photo`");
        }
    }
}
