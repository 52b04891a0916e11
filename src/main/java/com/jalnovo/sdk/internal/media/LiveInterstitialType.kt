package com.jalnovo.sdk.internal.media

import com.squareup.moshi.Json

/**
 * Who a live interstitial range belongs to: the provider's avail, the distributor's avail, or a
 * break. The names in the Json annotations are the wire values.
 */
enum class LiveInterstitialType {
    @Json(name = "LIVE_AVAIL_PROVIDER")
    liveAvailProvider,
    @Json(name = "LIVE_AVAIL_DISTRIBUTOR")
    liveAvailDistributor,
    @Json(name = "LIVE_AVAIL_BREAK")
    liveAvailBreak,
}
