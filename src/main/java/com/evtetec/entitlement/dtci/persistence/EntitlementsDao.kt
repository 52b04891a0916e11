package com.evtetec.entitlement.dtci.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Observable

/**
 * Database operations for the Entitlements Database.
 */
@Dao
internal abstract class EntitlementsDao {

    /**
     * Provides all [Entitlement]s in the [EntitlementDatabase].
     *
     * @return An observable list of all [Entitlement]s in the [EntitlementDatabase].
     */
    @Query("SELECT * FROM `$TABLE_NAME_ENTITLEMENTS` ORDER BY `expires` ASC")
    abstract fun observeAllEntitlements(): Observable<List<Entitlement>>

    /**
     * Insert an [Entitlement] into the [EntitlementDatabase].
     *
     * @return the row ID of the newly inserted [Entitlement].
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(entitlement: Entitlement): Long

    /**
     * Delete all rows from the [EntitlementDatabase].
     */
    @Query("DELETE FROM `$TABLE_NAME_ENTITLEMENTS`")
    abstract fun deleteEntitlements()

    /**
     * Provides all [Entitlement]s in the [EntitlementDatabase].
     *
     * @return a list of all [Entitlement]s in the [EntitlementDatabase].
     */
    @Query("SELECT * FROM `$TABLE_NAME_ENTITLEMENTS` ORDER BY `expires` ASC")
    abstract fun allEntitlements(): List<Entitlement>

    /**
     * Insert [Entitlement]s into the [EntitlementDatabase].
     *
     * @return the row IDs of the newly inserted [Entitlement]s.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(entitlement: List<Entitlement>): List<Long>

    /**
     * Provides the [EntitlementsSynchronizationMetadata] from [EntitlementDatabase].
     *
     * @return the [EntitlementsSynchronizationMetadata], or null if it does not exist.
     */
    @Query("SELECT * FROM `$TABLE_NAME_ENTITLEMENTS_SYNCHRONIZATION_METADATA`")
    abstract fun synchronizationMetadata(): EntitlementsSynchronizationMetadata?

    /**
     * Update the existing row in the [EntitlementsSynchronizationMetadata]
     * table in the [EntitlementDatabase] with the provided metadata.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(synchronizationMetadata: EntitlementsSynchronizationMetadata)

    /**
     * Insert the [EntitlementsSynchronizationMetadata] into the [EntitlementDatabase].
     *
     * @return the row ID of the newly inserted [EntitlementsSynchronizationMetadata].
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(synchronizationMetadata: EntitlementsSynchronizationMetadata): Long

    /**
     * Delete all rows from the [EntitlementsSynchronizationMetadata].
     */
    @Query("DELETE FROM `$TABLE_NAME_ENTITLEMENTS_SYNCHRONIZATION_METADATA`")
    abstract fun deleteSynchronizationMetadata()

    /**
     * Clear out all tables.
     */
    @Transaction
    open fun deleteAll() {
        // Runs inside the @Transaction, so both tables are emptied together or neither is.
        deleteEntitlements()
        // After this, synchronizationMetadata() returns null until a new row is inserted.
        deleteSynchronizationMetadata()
    }

    /**
     * Deletes all rows in the entitlements table and inserts all the given
     * entitlements, then inserts the synchronization metadata.
     *
     * Executes the delete, then insert, within a single transaction.
     */
    @Transaction
    open fun replace(
        entitlements: List<Entitlement>,
        synchronizationMetadata: EntitlementsSynchronizationMetadata
    ) {
        // Clearing first means the IGNORE strategy on insert cannot keep a stale row that shares a
        // key with a new entitlement.
        deleteEntitlements()
        // Duplicates within the list itself are skipped under IGNORE, so the first one in the list
        // wins.
        insert(entitlements)
        // Uses IGNORE, so if a metadata row already exists with the SINGLE_ROW key it is kept and
        // this new metadata is dropped; only the entitlements are replaced.
        insert(synchronizationMetadata)
    }
}
