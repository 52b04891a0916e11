/*
 * Maps an AccessStatus to and from a Room row, stamping each row with the time it was built so
 * stale entries can later be deleted by age.
 */
package com.fentatia.sdk4.internal.purchase.calvetra.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalnovo.sdk.purchase.AccessStatus
import com.jalnovo.sdk.purchase.PurchaseActivation
import com.jalnovo.sdk.service.ErrorReason
import java.util.Date

@Entity(tableName = TABLE_ACCESS_STATUS)
data class AccessStatusPersistenceModel(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "is_temporary") val isTemporary: Boolean,
    @ColumnInfo(name = "invalid") val invalid: List<ErrorReason>?,
    @ColumnInfo(name = "purchases") val purchases: List<PurchaseActivation>?,
    @ColumnInfo(name = "date_created") val dateCreated: Long // always epoch time in ms
) {
    /**
     * Takes the device clock at construction, so saving a status again for the same id resets its
     * age.
     */
    constructor(id: String, accessStatus: AccessStatus) : this(
        id = id,
        isTemporary = accessStatus.isTemporary,
        invalid = accessStatus.invalid,
        purchases = accessStatus.purchases,
        dateCreated = Date().time
    )

    /**
     * dateCreated is dropped here; only the three status fields round-trip.
     */
    fun toAccessStatus(): AccessStatus {
        return AccessStatus(
            isTemporary = isTemporary,
            invalid = invalid,
            purchases = purchases
        )
    }
}
