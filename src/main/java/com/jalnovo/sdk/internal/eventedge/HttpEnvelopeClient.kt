/*
 * Declares the three HTTP calls of the event edge: sending an envelope as a JSON string, polling
 * with a poll request, and validating a JSON payload. Each call takes a service transaction and a
 * nullable token map and returns a Single of its parsed response.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.eventedge.validation.ValidationResponse
import com.jalnovo.sdk.internal.service.ServiceTransaction

import io.reactivex.Single

interface HttpEnvelopeClient {
    fun send(
        transaction: ServiceTransaction,
        json: String,
        isFresh: Boolean,
        tokenMap: Map<String, String>?
    ): Single<HttpEnvelopeResponse>

    fun poll(
        transaction: ServiceTransaction,
        pollRequest: PollRequest,
        tokenMap: Map<String, String>?
    ): Single<PollResponse>

    /**
     * Validate a JSON payload against its JSON schema
     */
    fun validate(
        transaction: ServiceTransaction,
        json: String,
        tokenMap: Map<String, String>?
    ): Single<ValidationResponse>
}
