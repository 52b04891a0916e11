/*
 * Stores envelope rows by category. save replaces any existing row with the same envelopeCategory,
 * getAll reads every row, and clear empties the table.
 */
package com.jalnovo.sdk.internal.eventedge.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EnvelopeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(entity: EnvelopeEntity)

    @Query("SELECT * FROM envelopes")
    suspend fun getAll(): List<EnvelopeEntity>

    @Query("DELETE FROM envelopes")
    suspend fun clear()
}
