/*
 * Extension functions for SQLite migrations that copy whole tables into ContentValues rows, empty
 * or recreate tables, and insert rows back, throwing on any failed insert. A cursor is walked row
 * by row and each column is copied by its stored type. Rows read before recreateTable can
 * therefore be written into the new table with insertOrAbort.
 */
package com.evtetec.persistence

import android.content.ContentValues
import android.database.Cursor
import android.database.Cursor.FIELD_TYPE_BLOB
import android.database.Cursor.FIELD_TYPE_FLOAT
import android.database.Cursor.FIELD_TYPE_INTEGER
import android.database.Cursor.FIELD_TYPE_NULL
import android.database.Cursor.FIELD_TYPE_STRING
import android.database.sqlite.SQLiteAbortException
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

fun SupportSQLiteDatabase.allRowsToContentValues(table: String): List<ContentValues> {
  return query("SELECT * FROM $table").use { it.toContentValues() }
}

fun SupportSQLiteDatabase.allRowsToContentValuesAndClear(table: String): List<ContentValues> {
  val rows = allRowsToContentValues(table)
  // Rows are read fully into memory before the delete runs, so the returned list holds the table's
  // former content.
  execSQL("DELETE FROM $table", arrayOf())
  return rows
}

fun SupportSQLiteDatabase.insertOrAbort(table: String, rows: List<ContentValues>) {
  rows.forEach { insertOrAbort(table, it) }
}

fun SupportSQLiteDatabase.recreateTable(table: String, createTableSql: String) {
  // Dropping loses every row, so copy them first if they must survive.
  execSQL("DROP TABLE $table")
  execSQL(createTableSql)
}

/**
 * Integers are read with getLong, so values outside the 32-bit range are copied whole.
 */
private fun Cursor.rowToContentValues(): ContentValues {
  val pairs = ContentValues()
  val columns = columnNames
  (0 until columns.size).forEach { column ->
    when (getType(column)) {
      FIELD_TYPE_INTEGER -> pairs.put(columns[column], getLong(column))
      FIELD_TYPE_BLOB -> pairs.put(columns[column], getBlob(column))
      FIELD_TYPE_FLOAT -> pairs.put(columns[column], getDouble(column))
      FIELD_TYPE_STRING -> pairs.put(columns[column], getString(column))
      FIELD_TYPE_NULL -> pairs.putNull(columns[column])
    }
  }
  return pairs
}

private fun Cursor.toContentValues(): List<ContentValues> {
  return mutableListOf<ContentValues>().also {
    // An empty cursor makes moveToFirst return false, so the result is an empty list.
    if (moveToFirst()) {
      do {
        it += rowToContentValues()
      } while (moveToNext())
    }
  }
}

private fun validateId(id: Long, table: String, contentValues: ContentValues) {
  // insert reports failure by returning -1 instead of throwing, so this check turns that result
  // into an exception.
  if (id == -1L) {
    throw SQLiteAbortException(
      "Failed insertion into $table. Data to insert: $contentValues"
    )
  }
}

fun SupportSQLiteDatabase.insertOrAbort(table: String, contentValues: ContentValues): Long {
  val id = insert(table, SQLiteDatabase.CONFLICT_ABORT, contentValues)
  validateId(id, table, contentValues)
  return id
}
