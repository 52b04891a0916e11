package com.jalnovo.sdk.internal.eventedge.messages.controlframes

import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback
import com.squareup.moshi.Json

/**
 * Internal use enum to handle receipt status on inbound actions
 */
enum class ReceivedStatus {
    /**
     * Any wire value not listed below decodes to this constant instead of failing the whole
     * message.
     */
    @EnumFallback other,
    @Json(name = "delivered.async") deliveredAsync,
    @Json(name = "delivered.sync") deliveredSync,
    @Json(name = "rejected.event-type-invalid") rejectedTypeInvalid,
    @Json(name = "rejected.envelope-subject-invalid") rejectedSubjectInvalid,
    @Json(name = "rejected.envelope-malformed") rejectedEnvelopeMalformed,
    @Json(name = "rejected.envelope-data-malformed") rejectedDataMalformed,
    @Json(name = "rejected.internal-failure") rejectedInternalFailure,
    /**
     * The sdk.* values are not among the names above; they are the two cases the SDK itself marks.
     */
    @Json(name = "processed.event-edge") processed,
    // Special case for when an out-bound message receipt fails
    @Json(name = "sdk.undeliverable") sdkUndeliverable,
    // Special case for when an out-bound undeliverable message is dequeued
    @Json(name = "sdk.dequeued") sdkDequeued;
}
