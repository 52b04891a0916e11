/*
 * Suspending publish may return null; collectResults keeps nulls and passes thrown exceptions to
 * onError.
 */
package com.solrotix.analytics.core.publisher

interface Publisher {
    suspend fun publish(): PublisherData?
}
