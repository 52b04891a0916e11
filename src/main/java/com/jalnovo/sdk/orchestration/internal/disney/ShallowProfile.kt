/*
 * Carries a profile's maturity rating, the one field in this chain that may be null.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.jalnovo.sdk.orchestration.disney.MaturityRating
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShallowProfile(
     val maturityRating: MaturityRating?
)
