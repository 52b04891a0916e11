/*
 * Holds one validation outcome decoded by Moshi, with successes and failures nesting further
 * results of the same type. It implements TelemetryValidationResult by deriving success from the
 * error count and exposing failures as the failed validations.
 */
package com.jalnovo.sdk.internal.telemetry

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class HoraValidationResult(
    val countErrors: Int? = null,
    val countErrorsRelative: Double? = null,
    val countSuccess: Int? = null,
    val description: String? = null,
    val failures: List<HoraValidationResult>? = null,
    val httpMessage: String? = null,
    val httpStatus: Int? = null,
    val name: String? = null,
    val result: String? = null,
    val sha: String? = null,
    val source: String? = null,
    val successes: List<HoraValidationResult>? = null,
    val validationManifest: HoraValidationManifest? = null,
    val validationMessage: Any? = null,
    val entityRefValue: String? = null,
) : TelemetryValidationResult {

    // A missing error count is treated as success.
    @Transient
    override val success: Boolean = countErrors == null || countErrors == 0

    /**
     * A null failures list becomes an empty list; successes are not exposed through the interface.
     */
    override val failedValidations: List<TelemetryValidationResult>
        get() = failures ?: emptyList()

    /**
     * Prints only four fields, one per line, and leaves out counts, HTTP details and nested
     * results.
     */
    override fun toString(): String =
        "HoraValidationResult(source: $source,\nresult: $result,\ndescription: $description,\nvalidationMessage: $validationMessage)"
}
