/*
 * Stores, reads and prunes cached access statuses by id; inserting with an id that already exists
 * replaces that row.
 */
package com.fentatia.sdk4.internal.purchase.calvetra.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AccessStatusDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putAccessStatus(status: AccessStatusPersistenceModel)

    @Query("SELECT * from $TABLE_ACCESS_STATUS WHERE id = :id")
    fun accessStatusById(id: String): AccessStatusPersistenceModel?

    @Query("DELETE FROM $TABLE_ACCESS_STATUS WHERE id = :id")
    fun deleteStatusById(id: String)

    /**
     * The comparison is strict, so a row whose date_created equals the threshold is kept.
     */
    @Query("DELETE FROM $TABLE_ACCESS_STATUS WHERE date_created < :staleDataThresholdTimestamp")
    fun deleteStatusesOlderThan(staleDataThresholdTimestamp: Long)
}
