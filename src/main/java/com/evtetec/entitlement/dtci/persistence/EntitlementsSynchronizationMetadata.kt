package com.evtetec.entitlement.dtci.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Tracks synchronization metadata for [Entitlement] entities
 *
 * [systemTime]
 * The system time of the device during the last Entitlement synchronization. This is used to help
 * detect whether the device time has been changed.
 *
 * [elapsedTime]
 * The elapsed time of the device during the last Entitlement synchronization. This is used to help
 * detect whether the device time has been changed.
 *
 * [elapsedTimeRemainingAllotment]
 * The amount of elapsed time left before the next Entitlement synchronization is required.
 *
 */
@Entity(tableName = TABLE_NAME_ENTITLEMENTS_SYNCHRONIZATION_METADATA)
data class EntitlementsSynchronizationMetadata(
    @ColumnInfo(index = true) val systemTime: Long,
    val elapsedTime: Long,
    val elapsedTimeRemainingAllotment: Long,

    @PrimaryKey @ColumnInfo(name = "unique") val unique: Long = SINGLE_ROW
) {

    /**
     * Every row shares the key SINGLE_ROW, so inserts collide with the existing row, which is how
     * the table stays at a single row.
     */
    init {
        // Any other key value throws IllegalArgumentException at construction, before anything
        // reaches the database.
        require(SINGLE_ROW == unique) { "We can only have one Entitlement Synchronization Metadata with \"unique\"=SINGLE_ROW($SINGLE_ROW)." }
    }
}
