package com.jalnovo.sdk.events.messages.controlFrames

import com.squareup.moshi.Json

/**
 * How the event edge (or the SDK itself, for the sdk.* cases) dealt with a message that was sent;
 * each constant carries its wire name.
 */
enum class ReceivedStatus {
    other,
    @Json(name = "delivered.async") deliveredAsync,
    @Json(name = "delivered.sync") deliveredSync,
    @Json(name = "rejected.event-type-invalid") rejectedTypeInvalid,
    @Json(name = "rejected.envelope-subject-invalid") rejectedSubjectInvalid,
    @Json(name = "rejected.envelope-malformed") rejectedEnvelopeMalformed,
    @Json(name = "rejected.envelope-data-malformed") rejectedDataMalformed,
    @Json(name = "rejected.internal-failure") rejectedInternalFailure,
    @Json(name = "processed.event-edge") processed,
    // An out-bound message could not be delivered
    @Json(name = "sdk.undeliverable") sdkUndeliverable,
    // An out-bound undeliverable message was dequeued
    @Json(name = "sdk.dequeued") sdkDequeued;
}
