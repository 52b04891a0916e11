/*
 * Persists a restore claim (the result plus the purchases it came from, keyed by string) as a Room
 * row with a creation timestamp for age-based cleanup.
 */
package com.fentatia.sdk4.internal.purchase.calvetra.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.calvetra.iap.CalvetraIAPPurchase
import com.calvetra.iap.CalvetraIAPResult
import com.fentatia.sdk4.purchase.calvetra.CalvetraRestoreClaim
import java.util.Date

@Entity(tableName = TABLE_RESTORE_CLAIM)
data class CalvetraRestoreClaimPersistenceModel(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "from_purchases") val fromPurchases: Map<String, CalvetraIAPPurchase>,
    @ColumnInfo(name = "result") val result: CalvetraIAPResult,
    @ColumnInfo(name = "date_created") val dateCreated: Long // stored as epoch time in ms
) {
    @Ignore
    constructor(id: String, claim: CalvetraRestoreClaim) : this(
        id = id,
        fromPurchases = claim.fromPurchases,
        result = claim.result,
        dateCreated = Date().time
    )

    fun toCalvetraRestoreClaim(): CalvetraRestoreClaim = CalvetraRestoreClaim(
        result,
        fromPurchases
    )
}
