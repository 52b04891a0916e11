/*
 * Saves, looks up and purges redeem claims by id; replace-on-conflict writes mean saving the same
 * id again overwrites the earlier claim.
 */
package com.fentatia.sdk4.internal.purchase.calvetra.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RedeemClaimDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun putRedeemClaim(claim: CalvetraRedeemClaimPersistenceModel)

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * from $TABLE_REDEEM_CLAIM WHERE id = :id")
    fun redeemClaimById(id: String): CalvetraRedeemClaimPersistenceModel?

    @Query("DELETE FROM $TABLE_REDEEM_CLAIM WHERE id = :id")
    fun deleteClaimById(id: String)

    @Query("DELETE FROM $TABLE_REDEEM_CLAIM WHERE date_created < :staleDataThresholdTimestamp")
    fun deleteClaimsOlderThan(staleDataThresholdTimestamp: Long)
}
