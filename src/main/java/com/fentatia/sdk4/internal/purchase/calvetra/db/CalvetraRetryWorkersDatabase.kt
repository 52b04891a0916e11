/*
 * Room database over the redeem-claim, restore-claim and access-status tables, with one DAO per
 * table; RoomTypeConverters is registered to handle the list, map and purchase columns.
 */
package com.fentatia.sdk4.internal.purchase.calvetra.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Schema version 1 with export on; any change to an entity needs a version bump and a migration.
 */
@Database(
    entities = [CalvetraRedeemClaimPersistenceModel::class,
        CalvetraRestoreClaimPersistenceModel::class,
        AccessStatusPersistenceModel::class],
    version = 1,
    exportSchema = true
)

@TypeConverters(
    RoomTypeConverters::class
)
abstract class CalvetraRetryWorkersDatabase : RoomDatabase() {
    abstract fun redeemClaimDao(): RedeemClaimDao
    abstract fun restoreClaimDao(): RestoreClaimDao
    abstract fun accessStatusDao(): AccessStatusDao

    companion object {
        const val DB_NAME = "calvetra_redeem_db"
    }
}
