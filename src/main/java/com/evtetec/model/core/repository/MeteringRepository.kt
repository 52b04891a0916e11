package com.evtetec.model.core.repository

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Represents the Metering repository
 */
interface MeteringRepository {
    /**
     * Returns the remaining metering limit
     */
    fun remaining(): Single<Int>

    /**
     * Consumes the metering limit for an item
     * @param id id of the item
     */
    fun consume(id: String): Completable
}
