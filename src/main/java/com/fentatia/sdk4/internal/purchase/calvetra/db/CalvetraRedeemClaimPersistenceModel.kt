package com.fentatia.sdk4.internal.purchase.calvetra.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.calvetra.iap.CalvetraIAPPurchase
import com.calvetra.iap.CalvetraIAPResult
import com.fentatia.sdk4.purchase.calvetra.CalvetraRedeemClaim
import java.util.Date

@Entity(tableName = TABLE_REDEEM_CLAIM)
data class CalvetraRedeemClaimPersistenceModel(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "from_purchase") val fromPurchase: CalvetraIAPPurchase,
    @ColumnInfo(name = "result") val result: CalvetraIAPResult,
    @ColumnInfo(name = "date_created") val dateCreated: Long // always epoch time in ms
) {
    /**
     * Ignored by Room so that it builds rows with the primary constructor; the timestamp is taken
     * at construction time.
     */
    @Ignore
    constructor(id: String, claim: CalvetraRedeemClaim) : this(
        id = id,
        fromPurchase = claim.fromPurchase,
        result = claim.result,
        dateCreated = Date().time
    )

    /**
     * Arguments are positional with result first; swapping the order of the CalvetraRedeemClaim
     * parameters would break this silently only if their types matched.
     */
    fun toCalvetraRedeemClaim(): CalvetraRedeemClaim = CalvetraRedeemClaim(
        result,
        fromPurchase
    )
}
