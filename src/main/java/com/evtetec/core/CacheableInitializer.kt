package com.evtetec.core

import io.reactivex.Completable

/**
 * Encapsulates a gradual initialization tactic in wherein the synchronization of the completion
 * of the initialization processing is achieved via [Completable] observables.
 *
 * @property swallowException When **true** it specifies that any exceptions thrown during the
 * course of running [initializationFunction] will be swallowed and it will not be cascaded
 *  down the RX stream of events started via a call to [initialize].
 *
 * @property initializationFunction A function which performs the task that this [CacheableInitializer]
 * needs to perform when the initialization process is initially started by calling [initialize].
 *
 */

class CacheableInitializer(

    private val swallowException: Boolean,

    private val initializationFunction: () -> Completable

) {

    private var cachedInitializer: Completable = createCachedInitializer()

    private fun createCachedInitializer(): Completable =
        initializationFunction()
            .onErrorComplete {
                reset()
                swallowException
            }
            .cache()

    /**
     * Returns a [Completable] that will execute the initialization function which [CacheableInitializer]
     * was originally instantiated with after the first subscriber has subscribed to it.
     *
     * The apparent subscription to an internal [Completable.cache] of the initialization function
     * being executed will cause this [Completable] to complete if the initialization
     * was executed successfully, or to emit an **error** otherwise, unless [swallowException]
     * is **true**.
     *
     * @return a [Completable] representing the completion of the initialization task that
     * this [CacheableInitializer] is intended to perform.
     */

    fun initialize(): Completable = Completable.defer { cachedInitializer }

    /**
     * Resets the apparent subscription cache of the [initializationFunction] which causes it to be
     * executed again the next time the [Completable] returned by [initialize] is subscribed to.
     *
     * Care should be taken when calling this function to ensure that the initialization being
     * performed by the [initializationFunction] supports being initialized multiple times or
     * risk running duplicated initialization tasks.
     */

    fun reset() {
        cachedInitializer = createCachedInitializer()
    }

}
