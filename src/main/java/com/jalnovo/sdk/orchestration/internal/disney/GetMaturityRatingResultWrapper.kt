/*
 * Holds the me object returned for GetMaturityRatingRequest.QUERY, as ShallowMe.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class GetMaturityRatingResultWrapper(
        val me: ShallowMe
)
