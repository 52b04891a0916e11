/*
 * Upgrades the photo database schema from version 2 to 3 by adding photo_formatted_text_span and
 * indexing its photoId column. Each row stores a start, a length, a style and a url for one photo.
 */
package com.evtetec.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented

private const val TABLE_PHOTO_TEXT_SPAN = "photo_formatted_text_span"

/**
 * Span rows are removed with their photo row through ON DELETE CASCADE. Because every column
 * besides id is NOT NULL, a span needs a url value even when it has no link.
 */
private const val CREATE_TABLE_PHOTO_TEXT_SPAN = """
        CREATE TABLE IF NOT EXISTS `$TABLE_PHOTO_TEXT_SPAN` (
            `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
            `photoId` TEXT NOT NULL, 
            `start` INTEGER NOT NULL,            
            `length` INTEGER NOT NULL, 
            `style` TEXT NOT NULL, 
            `url` TEXT NOT NULL, 
            FOREIGN KEY(`photoId`) REFERENCES `photo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )
    """

private const val CREATE_INDEX_TABLE_PHOTO_TEXT_SPAN_PHOTO_ID =
    "CREATE INDEX IF NOT EXISTS `index_photo_formatted_text_span_photoId` ON `$TABLE_PHOTO_TEXT_SPAN` (`photoId`)"

@Instrumented
class PhotoDatabaseV2to3Migration : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The table is created first because the index refers to it.
        database.execSQL(CREATE_TABLE_PHOTO_TEXT_SPAN)
        database.execSQL(CREATE_INDEX_TABLE_PHOTO_TEXT_SPAN_PHOTO_ID)
    }
}
