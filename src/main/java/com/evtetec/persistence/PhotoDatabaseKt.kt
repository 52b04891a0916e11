/*
 * Builds the PhotoDatabase from a Context. It sets an encrypted open-helper factory when a cypher
 * is given, registers the migration list, then builds the concrete class.
 */
@file:JvmName("PhotoDatabaseKt")

package com.evtetec.persistence

import android.content.Context

import androidx.room.migration.Migration

import com.evtetec.persistence.migrations.PhotoDatabaseV1to2Migration
import com.evtetec.persistence.migrations.PhotoDatabaseV2to3Migration

internal fun Context.buildPhotoDatabase(
    name: String,
    databaseCypher: DatabaseCypher?
): PhotoDatabase {
    val migrations = photoDatabaseMigrations()
    val builder = RoomPersistence.Builder(context = this, name = name)
    // With a null cypher, no helper factory is set, so the builder's default applies.
    if (databaseCypher != null) {
        builder.openHelperFactory(databaseCypher.provideEncryptedSQLiteFactory())
    }
    if (migrations != null) {
        builder.addMigrations(*migrations)
    }
    return builder.build(klass = PhotoDatabase::class.java)
}

/**
 * The steps are listed in version order, from 1 to 2 and then from 2 to 3.
 */
internal fun photoDatabaseMigrations(): Array<Migration>? = arrayOf(
    PhotoDatabaseV1to2Migration(),
    PhotoDatabaseV2to3Migration()
)
