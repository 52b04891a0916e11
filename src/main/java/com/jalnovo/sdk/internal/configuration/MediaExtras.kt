package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.configuration.media.Protocol
import com.squareup.moshi.JsonClass

/**
 * The media service's defaults for playback selection. Each one applies only where the media
 * descriptor's own preferences leave it open.
 *
 * @property resolutionDefaults The resolutions asked for when no preferred resolution is set.
 * @property playlistUrlHttpProtocolDefault The playlist protocol when no preferred one is set.
 * @property adPartner The ad partner named when an insertion strategy is ADPARTNER.
 * @property securityCheckRequirements The DRM security the content needs before device codecs are used.
 * @property isContentAccessRestricted When true, device codecs are never used.
 * @property playbackEncryptionDefault The encryption mode of the scenario, e.g. "ctr".
 * @property mediaQualityDefault The media quality of the scenario, e.g. "regular".
 */
@JsonClass(generateAdapter = true)
public data class MediaExtras(
    val resolutionDefaults: List<String>? = null,
    val playlistUrlHttpProtocolDefault: Protocol? = null,
    val adPartner: String? = null,
    val securityCheckRequirements: SecurityCheckRequirements = SecurityCheckRequirements(),
    val isContentAccessRestricted: Boolean = false,
    val playbackEncryptionDefault: String = "ctr",
    val mediaQualityDefault: String = "regular"
) : ServiceExtras
