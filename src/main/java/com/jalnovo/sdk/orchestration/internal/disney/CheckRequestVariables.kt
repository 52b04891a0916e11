/*
 * Holds the email bound to the $email variable of CheckRequest.QUERY.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class CheckRequestVariables(
        val email: String
)
