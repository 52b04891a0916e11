/*
 * Manages saved session references keyed by sessionId. save overwrites any existing row with the
 * same id, and remove deletes a single id.
 */
package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SessionReferenceDao {

    @Query("SELECT * FROM session_reference")
    suspend fun getAll(): List<SessionReferenceEntity>

    @Query("DELETE FROM session_reference")
    suspend fun clear()

    /**
     * Keeps only the rows whose sessionId appears in allowedIds. Room expands the list into the IN
     * clause, and SQLite treats an empty list as matching nothing, so passing an empty list
     * deletes every row.
     */
    @Query("DELETE FROM session_reference WHERE sessionId NOT IN (:allowedIds)")
    suspend fun removeAllExcept(allowedIds: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(sessionReference: SessionReferenceEntity)

    @Query("DELETE FROM session_reference WHERE sessionId = :sessionId")
    suspend fun remove(sessionId: String)
}
