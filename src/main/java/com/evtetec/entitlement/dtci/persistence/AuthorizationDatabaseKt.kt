/*
 * Supplies the file name and migration list for AuthorizationDatabase; the list holds only the
 * version 2 to 3 step.
 */
@file:JvmName("AuthorizationDatabaseKt")

package com.evtetec.entitlement.dtci.persistence

import androidx.room.migration.Migration
import com.evtetec.entitlement.dtci.persistence.migrations.AuthorizationDatabaseV2ToV3Migration

public const val DATABASE_NAME_AUTHORIZATION: String = "authorization.db"

public fun allAuthorizationDatabaseMigrations(): Array<Migration> {
  return arrayOf<Migration>(
      AuthorizationDatabaseV2ToV3Migration(),
  )
}
