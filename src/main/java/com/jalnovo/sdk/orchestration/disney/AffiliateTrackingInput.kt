/*
 * Three optional affiliate tracking strings, any of which may be null.
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AffiliateTrackingInput(val affiliateId: String?, val partnerId: String?, val source: String?)
