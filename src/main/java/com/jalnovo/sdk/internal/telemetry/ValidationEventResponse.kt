package com.jalnovo.sdk.internal.telemetry

import com.squareup.moshi.JsonClass

/**
 * The validation service's answer for one validated event: whether it passed, the error message
 * and the name (type) of the event. The other fields are the service's details where it sends
 * them; a response made up from a failed call carries none.
 */
@JsonClass(generateAdapter = true)
data class ValidationEventResponse(
    val success: Boolean,
    val errorMessage: String?,
    val eventName: String?,
    val eventId: String?,
    val schemaUrl: String?,
    val statusCode: Int?,
    val validationErrors: List<String>?
)
