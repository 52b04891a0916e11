/*
 * Room database at schema version 1 that holds the session_reference and envelopes tables.
 * FedContextConverter lets SessionReferenceEntity store its FedContext field as text.
 */
package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [SessionReferenceEntity::class, EnvelopeEntity::class],
    version = 1,
)
@TypeConverters(
    FedContextConverter::class,
)
abstract class EventEdgeDatabase : RoomDatabase() {
    abstract fun sessionReferenceDao(): SessionReferenceDao
    abstract fun envelopeDao(): EnvelopeDao

    companion object
}
