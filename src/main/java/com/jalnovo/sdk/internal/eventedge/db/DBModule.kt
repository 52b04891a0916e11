/*
 * Provides the Room database and its DAOs and passes null straight through: a null context gives a
 * null database, and a null database gives null DAOs. Each call to provideSessionReferenceDB
 * builds a new database instance on the file "event-edge-db".
 */
package com.jalnovo.sdk.internal.eventedge.db

import android.content.Context
import androidx.room.Room

object DBModule {
    @JvmStatic
    fun provideSessionReferenceDB(context: Context?): EventEdgeDatabase? =
        context?.let { Room.databaseBuilder(it, EventEdgeDatabase::class.java, "event-edge-db").build() }

    @JvmStatic
    fun provideSessionReferenceDao(database: EventEdgeDatabase?): SessionReferenceDao? =
        database?.sessionReferenceDao()

    @JvmStatic
    fun provideEnvelopeDao(database: EventEdgeDatabase?): EnvelopeDao? =
        database?.envelopeDao()
}
