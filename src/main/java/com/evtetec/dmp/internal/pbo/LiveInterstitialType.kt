/*
 * Kinds of live interstitial, whose @Json names Moshi maps to and from these constants.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.Json

enum class LiveInterstitialType {
    @Json(name = "LIVE_AVAIL_PROVIDER")
    liveAvailProvider,
    @Json(name = "LIVE_AVAIL_DISTRIBUTOR")
    liveAvailDistributor,
    @Json(name = "LIVE_AVAIL_BREAK")
    liveAvailBreak,
}
