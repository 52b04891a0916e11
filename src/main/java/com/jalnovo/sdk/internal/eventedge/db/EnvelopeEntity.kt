/*
 * Holds one row per envelopeCategory, which is the primary key. All messages for that category are
 * kept together in a single string column.
 */
package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "envelopes")
data class EnvelopeEntity(
    @PrimaryKey @ColumnInfo(name = "envelopeCategory") val envelopeCategory: String,
    @ColumnInfo(name = "listOfMessages") val listOfMessages: String,
)
