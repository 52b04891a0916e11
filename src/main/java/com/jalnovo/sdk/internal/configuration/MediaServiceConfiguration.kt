package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonClass
import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

/**
 * Provides the set of configurations for the media service.
 *
 * @property client Client definition for interfacing with the media service.
 * @property extras Extra configurations required for operating the media service; the
 * playback-selection defaults below are read from them.
 */
@JsonClass(generateAdapter = true)
public data class MediaServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: MediaExtras = MediaExtras()
) : ServiceConfiguration {

    val securityCheckRequirements: SecurityCheckRequirements
        get() = extras.securityCheckRequirements

    val isContentAccessRestricted: Boolean
        get() = extras.isContentAccessRestricted

    val playbackEncryptionDefault: String
        get() = extras.playbackEncryptionDefault

    val mediaQualityDefault: String
        get() = extras.mediaQualityDefault

    /**
     * Each link is the client's endpoint of the same name; a missing endpoint throws.
     */
    val bifThumbnailLink: Link
        get() = client.getLink("bifThumbnail", SERVICE_NAME)

    val bifThumbnailsLink: Link
        get() = client.getLink("bifThumbnails", SERVICE_NAME)

    public companion object {
        public const val SERVICE_NAME: String = "media"
    }
}

/**
 * Event names used when telemetry records the media service's BIF thumbnail calls.
 */
val Events.BIF_THUMBNAIL: String
    get() = "urn:fentatia:dust:bamsdk:service:media:bifThumbnail"

val Events.BIF_THUMBNAILS: String
    get() = "urn:fentatia:dust:bamsdk:service:media:bifThumbnails"
