package com.evtetec.persistence

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Describes a basic Dao interface
 */
interface BaseDao<T> {

    /**
     * Insert an object in the database.
     *
     * @param entity the object to be inserted.
     * @return A [Single] of the `rowId` that was inserted it.
     */
    fun insert(entity: T): Single<Long>

    /**
     * Insert an object in the database.
     *
     * @param entity the object to be inserted.
     * @return A [Long] of the `rowId` that was inserted it.
     */
    fun insertSync(entity: T): Long

    /**
     * Insert list of objects in the database.
     *
     * @param entities the objects to be inserted.
     * @return A [Single] of the `rowId`s that were inserted it.
     */
    fun insertCollection(entities: Collection<T>): Single<List<Long>>

    /**
     * Update an object from the database.
     *
     * @param entity the object to be updated
     * @return A [Single] of one value,  the number of rows affected.
     */
    fun update(entity: T): Single<Int>

    /**
     * Update a list of objects from the database.
     *
     * @param entities the objects to be updated
     * @return A [Single] of one value,  the number of rows affected.
     */
    fun update(entities: List<T>): Single<Int>

    /**
     * Delete an object from the database.
     *
     * @param entity the object to be deleted
     * @return A [Completable].
     */
    fun delete(entity: T): Completable

    /**
     * Delete an object from the database.
     *
     * @param entity the object to be deleted
     */
    fun deleteSync(entity: T)

    /**
     * Delete a list of objects from the database.
     *
     * @param entities the objects to be deleted
     * @return A [Completable].
     */
    fun delete(entities: List<T>): Completable
}
