/*
 * Enumerates token-refresh reasons, each mapped through its @Json annotation to a hyphenated
 * string, so entitlementsChanged reads and writes as entitlements-changed.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback
import com.squareup.moshi.Json

@Keep
enum class TokenRefreshReason {
	@Json(name = "entitlements-changed")
	entitlementsChanged,
	@Json(name = "temporary-default-access")
	temporaryDefaultAccess,
	@Json(name = "maturity-rating-changed")
	maturityRatingChanged,
	@Json(name = "live-unrated-changed")
	liveUnratedChanged,
	@Json(name = "age-verification")
	ageVerification,
	@EnumFallback
	unknown
}
