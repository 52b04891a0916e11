package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext

@Entity(tableName = "switch_table")
data class SessionReferenceEntity(
    @PrimaryKey @ColumnInfo(name = "id") val sessionId: String,
    @ColumnInfo(name = "fedContext") val fedContext: FedContext,
    @ColumnInfo(name = "token") val token: String,
    @ColumnInfo(name = "ackCount") var unackedMessageCount: Int,
    @ColumnInfo(name = "lastUsed") var isFresh: Boolean,
)
