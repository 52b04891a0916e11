package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Loads and saves queued messages as a map from string keys to message lists, the same shape that
 * the connection manager's suspend returns.
 */
interface EnvelopeStorage {
    fun loadEnvelopes(): Single<Map<String, List<QueueReadyMessage>>>
    fun saveEnvelopes(envelopes: Map<String, List<QueueReadyMessage>>): Completable
}
