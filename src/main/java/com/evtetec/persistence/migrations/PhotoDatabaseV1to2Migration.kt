/*
 * Upgrades the photo database schema from version 1 to 2 by adding a photo_content_package table,
 * with each row tied to one photo row, plus an index on its photoId column. Room calls migrate
 * with the open database when it moves from version 1 to 2.
 */
package com.evtetec.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented

private const val TABLE_NAME_PHOTO_CONTENT_PACKAGE = "photo_content_package"

/**
 * Deleting a photo row also deletes its package rows through ON DELETE CASCADE.
 */
private const val CREATE_TABLE_PHOTO_CONTENT_PACKAGE = """
        CREATE TABLE IF NOT EXISTS `$TABLE_NAME_PHOTO_CONTENT_PACKAGE` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
            `photoId` TEXT NOT NULL, 
            `identifier` TEXT NOT NULL, 
            `name` TEXT, FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE 
        )
    """

private const val CREATE_INDEX_PHOTO_CONTENT_PACKAGE_ARTICLE_ID =
    "CREATE INDEX IF NOT EXISTS `index_photo_content_package_photoId` ON `$TABLE_NAME_PHOTO_CONTENT_PACKAGE` (`photoId`)"

@Instrumented
class PhotoDatabaseV1to2Migration : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The table must exist before the index statement that names it runs.
        database.execSQL(CREATE_TABLE_PHOTO_CONTENT_PACKAGE)
        database.execSQL(CREATE_INDEX_PHOTO_CONTENT_PACKAGE_ARTICLE_ID)
    }
}
