/*
 * Rebuilds the entitlements table when Room moves this database from version 2 to version 3.
 * migrate first copies every existing row into memory as ContentValues, keyed by column name, then
 * drops the table, recreates it with the new schema and inserts the saved rows again. The read has
 * to finish before the drop, since after it the rows exist only in that list.
 */
package com.evtetec.entitlement.dtci.persistence.migrations

import android.content.ContentValues
import android.database.Cursor
import android.database.Cursor.FIELD_TYPE_BLOB
import android.database.Cursor.FIELD_TYPE_FLOAT
import android.database.Cursor.FIELD_TYPE_INTEGER
import android.database.Cursor.FIELD_TYPE_NULL
import android.database.Cursor.FIELD_TYPE_STRING
import android.database.sqlite.SQLiteDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The migration from [EntitlementDatabase] version 2 to version 3.
 */
@Instrumented
internal class AuthorizationDatabaseV2ToV3Migration : Migration(2, 3) {

    private fun entitlements(database: SupportSQLiteDatabase): List<ContentValues> {
        val entitlements = ArrayList<ContentValues>()

        database.query(READ_ALL_ENTITLEMENTS).use { row ->
            if (row.moveToFirst()) {
                // Reads row.count rows starting at the first; moveToNext after each copy positions
                // the cursor for the next pass.
                repeat(row.count) {
                    val entitlement = rowToContentValues(row)
                    entitlements.add(entitlement)
                    row.moveToNext()
                }
            }
        }

        return entitlements
    }

    private fun rowToContentValues(cursor: Cursor): ContentValues {
        val contentValues = ContentValues()

        val columnNames = cursor.columnNames
        // Each value is copied with the getter for its stored SQLite type, so it keeps that type
        // in the new table.
        repeat(columnNames.size) { index ->
            when (cursor.getType(index)) {
                FIELD_TYPE_NULL -> contentValues.putNull(columnNames[index])
                // getLong reads all 64 bits, so an INTEGER beyond Int range, such as an
                // epoch-millisecond `expires`, is kept whole.
                FIELD_TYPE_INTEGER -> contentValues.put(columnNames[index], cursor.getLong(index))
                FIELD_TYPE_FLOAT -> contentValues.put(columnNames[index], cursor.getDouble(index))
                FIELD_TYPE_STRING -> contentValues.put(columnNames[index], cursor.getString(index))
                FIELD_TYPE_BLOB -> contentValues.put(columnNames[index], cursor.getBlob(index))
            }
        }

        return contentValues
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        val entitlements = entitlements(database)

        database.execSQL(DROP_TABLE_ENTITLEMENTS)
        database.execSQL(CREATE_TABLE_ENTITLEMENTS)

        // Rows go back in under the new primary key of code and issuer, with no conflict
        // algorithm.
        entitlements.forEach { database.insert("entitlements", SQLiteDatabase.CONFLICT_NONE, it) }
    }
}
