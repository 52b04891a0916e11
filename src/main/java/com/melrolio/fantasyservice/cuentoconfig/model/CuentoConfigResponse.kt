/*
 * Models the top-level config response. The generated Moshi adapter maps each JSON key named in
 * @Json to its property and uses the listed default for any key missing from the payload.
 */
package com.melrolio.fantasyservice.cuentoconfig.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CuentoConfigResponse(
    @Json(name = "video-playlist-version") val videoPlaylistVersion: Int = 4,
    @Json(name = "multiple-auth-playback") val multipleAuthPlayback: Boolean = true,
    @Json(name = "logo-uploads-animated-gifs-enabled") val logoUploadsAnimatedGifsEnabled: Boolean = false,
    @Json(name = "watchapi") val watchApi: WatchApi = WatchApi(),
    @Json(name = "analytics") val configAnalytics: ConfigAnalytics = ConfigAnalytics(),
    @Json(name = "splash-sponsorship") val splashSponsorship: SplashSponsorship = SplashSponsorship(),
    @Json(name = "CSS-URL") val cssUrl: String? = null,
    @Json(name = "CLIENT-ID") val clientId: String? = null,
    @Json(name = "endpoints") val endpoints: Endpoints = Endpoints(),
    @Json(name = "age-verification") val ageVerification: AgeVerificationConfig = AgeVerificationConfig(),
    val cuentoData: Map<String, Any>? = null,
    val userData: UserData? = null
)
