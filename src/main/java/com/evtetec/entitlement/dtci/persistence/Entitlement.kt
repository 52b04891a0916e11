/*
 * Room row for one entitlement keyed by code, with Expiration's columns embedded under an expires_
 * prefix and the payment state stored as a PaymentState Int code.
 */
package com.evtetec.entitlement.dtci.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtetec.model.core.Expiration

@Entity(tableName = TABLE_NAME_ENTITLEMENTS)
public data class Entitlement(
  @PrimaryKey
  @ColumnInfo(name = "code")
  val code: String,
  @ColumnInfo(name = "issuer")
  val issuer: String,
  @Embedded(prefix = "expires_")
  val expires: Expiration,
  @ColumnInfo(name = "payment_state")
  val paymentState: Int
)
