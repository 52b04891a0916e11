/*
 * Holds the Operations found under the check field that CheckRequest.QUERY requests.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.jalnovo.sdk.orchestration.disney.Operations
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CheckResultWrapper(
        val check: Operations
)
