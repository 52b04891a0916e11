/*
 * Saves, looks up and purges restore claims; the age purge drops rows whose date_created is
 * strictly below the given epoch-millisecond cutoff.
 */
package com.fentatia.sdk4.internal.purchase.calvetra.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RestoreClaimDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putRestoreClaim(claim: CalvetraRestoreClaimPersistenceModel)

    /**
     * Returns null when the id is absent; id is the primary key, so at most one row matches.
     */
    @Query("SELECT * from $TABLE_RESTORE_CLAIM WHERE id = :id")
    fun restoreClaimById(id: String): CalvetraRestoreClaimPersistenceModel?

    @Query("DELETE FROM $TABLE_RESTORE_CLAIM WHERE id = :id")
    fun deleteClaimById(id: String)

    @Query("DELETE FROM $TABLE_RESTORE_CLAIM WHERE date_created < :staleDataThresholdTimestamp")
    fun deleteClaimsOlderThan(staleDataThresholdTimestamp: Long)
}
