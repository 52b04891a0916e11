/*
 * Builds a RoomPersistence subclass from a Context, using an encrypted SQLite factory only when
 * databaseCypher is given; Java callers reach it through RoomPersistenceKt.
 */
@file:JvmName("RoomPersistenceKt")

package com.evtetec.persistence

import android.content.Context
import androidx.room.migration.Migration

inline fun <reified T : RoomPersistence> Context.buildDatabase(
  name: String,
  databaseCypher: DatabaseCypher? = null,
  migrations: Array<out Migration>? = null
): T {
  val builder = RoomPersistence.Builder(this, name)
  databaseCypher?.apply { builder.openHelperFactory(provideEncryptedSQLiteFactory()) }
  if (migrations != null) {
    builder.addMigrations(migrations)
  }
  return builder.build()
}
