/*
 * Room row for one session, keyed by sessionId. fedContext is stored through FedContextConverter.
 * unackedMessageCount and isFresh are var, so a loaded row can be changed and saved again.
 */
package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext

@Entity(tableName = "session_reference")
data class SessionReferenceEntity(
    @PrimaryKey @ColumnInfo(name = "sessionId") val sessionId: String,
    @ColumnInfo(name = "fedContext") val fedContext: FedContext,
    @ColumnInfo(name = "token") val token: String,
    @ColumnInfo(name = "unackedMessageCount") var unackedMessageCount: Int,
    @ColumnInfo(name = "isFresh") var isFresh: Boolean,
)
