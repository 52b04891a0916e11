/*
 * Room row for one license, keyed by the content_id and content_type pair that the embedded Key
 * contributes. Expiration's columns are embedded without a prefix, which is where the DAO's expiry
 * query finds endsAt, and the elapsed-time pair holds the allotment bookkeeping.
 */
package com.evtetec.entitlement.dtci.persistence

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import com.evtetec.model.core.Expiration

@Entity(
    tableName = TABLE_NAME_CONTENT_LICENSE,
    primaryKeys = ["content_id", "content_type"],
)
public data class ContentLicense(

  @Embedded
  public val key: Key,

  @Embedded
  public val expires: Expiration,

  @ColumnInfo(name = "elapsedTime")
  val elapsedTime: Long,

  @ColumnInfo(name = "elapsedTimeRemainingAllotment")
  val elapsedTimeRemainingAllotment: Long,
) {

  public data class Key(
    @ColumnInfo(name = "content_id")
    public val contentId: String,

    @ColumnInfo(name = "content_type")
    public val contentType: String,
  )
}
