package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.Presentation
import com.jalnovo.sdk.ThumbnailResolution
import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.internal.edge.executeWithAsh
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.allRequestPreparers
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.media.PlaybackContext
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.service.ServiceError
import com.jalvivik.core.networking.converters.Converter
import java.io.File

/**
 * The media service client: it asks the media service for the payload of a descriptor and reads
 * the BIF thumbnails of an item, each call within the caller's transaction. Requests go through
 * the edge SDK and are reported to dust; an edge error comes out as the matching service
 * exception.
 */
internal class DefaultOnlineMediaClient(
    internal val configurationProvider: ConfigurationProvider,
    internal val edgeSdkContainer: EdgeSdkContainer,
    internal val converters: ConverterProvider,
    internal val pbsGenerator: PbsGenerator,
    private val mediaCapabilitiesProvider: MediaCapabilitiesProvider?,
    private val playlistResponseConverter: Converter = MediaModule.providesPlaylistResponseConverter()
) {

    /**
     * Whether this device may use its Widevine L1 codecs: it must report Widevine L1.
     */
    @Suppress("UNUSED_PARAMETER")
    internal suspend fun isL1Allowed(transaction: ServiceTransaction): Boolean =
        mediaCapabilitiesProvider?.widevineSecurityLevel == WidevineSecurityLevel.level1

    /**
     * Posts the playback selection of [descriptor] to the media service's payload endpoint (a URL
     * locator gives the endpoint's URL itself), with the scenario filled into the URL, and makes
     * the answer an [OnlineMediaItem].
     */
    suspend fun fetch(
        transaction: ServiceTransaction,
        descriptor: MediaDescriptor,
        playbackContext: PlaybackContext?
    ): OnlineMediaItem {
        val configuration = configurationProvider.getServiceConfiguration(transaction) { it.media }
        val edgeSdk = edgeSdkContainer.edgeSdk
        val configuredEndpoint = edgeSdk.endpointProvider.getEndpoint(MEDIA_SERVICE, MEDIA_PAYLOAD_ENDPOINT)
            ?: throw InvalidStateException(transaction.id, listOf(ServiceError("mediaPayloadNotConfigured")))
        val url = if (descriptor.locator.locatorType == MediaLocatorType.url) {
            descriptor.locator.value
        } else {
            configuredEndpoint.url
        }
        val endpoint = configuredEndpoint.copy(
            url = url.replace(SCENARIO_TEMPLATE, pbsGenerator.generateScenario(descriptor, configuration))
        )
        val selection = derivePlaybackSelectionAttributes(transaction, descriptor)
            .playbackSessionId(playbackContext?.playbackSessionId)
            .build()
        val request = SdkRequest(
            endpoint,
            emptyList(),
            edgeSdk.middlewareFactory.allRequestPreparers(),
            edgeSdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers(),
            StringRequestBody(CONTENT_TYPE_JSON, converters.moshiIdentityConverter.serialize(selection))
        )
        val payload = try {
            edgeSdk.executeWithAsh(transaction, request, Dust.Events.MEDIA_PAYLOAD) { response ->
                response.responseData?.use { responseBody ->
                    playlistResponseConverter.deserialize<MediaPayload?>(responseBody, MediaPayload::class.java)
                }
            }
        } catch (error: EdgeError) {
            throw error.toServiceException(transaction) ?: error
        } ?: throw InvalidStateException(transaction.id, listOf(ServiceError("mediaPayloadMissing")))

        return OnlineMediaItem(
            payload,
            descriptor,
            payload.playlistType(),
            null,
            playbackContext,
            payload.stream.insertion
        )
    }

    /**
     * The BIF thumbnail sets of every resolution that the item's thumbnail link offers; none when
     * the item has no thumbnail link or the service answers without a body.
     */
    suspend fun getBifThumbnailSets(transaction: ServiceTransaction, mediaItem: OnlineMediaItem): List<BifThumbnailSet> {
        val link = mediaItem.payload.thumbnails?.bif ?: return emptyList()
        return getBifThumbnails(transaction, link, ThumbnailResolution.ALL) ?: emptyList()
    }

    /**
     * Writes the BIF file of [presentation] to [file].
     */
    suspend fun getBifThumbnail(
        transaction: ServiceTransaction,
        presentation: Presentation,
        file: File
    ) {
        downloadBifThumbnail(transaction, presentation, file)
    }

    /**
     * A payload whose first source has a complete URL is played complete, one with only a slide
     * URL as a slide.
     */
    private fun MediaPayload.playlistType(): PlaylistType {
        val source = stream.sources.firstOrNull()
        return if (source?.complete == null && source?.slide != null) PlaylistType.SLIDE else PlaylistType.COMPLETE
    }

    companion object {
        private const val MEDIA_SERVICE = "media"
        private const val MEDIA_PAYLOAD_ENDPOINT = "mediaPayload"
        private const val SCENARIO_TEMPLATE = "{scenario}"
        private const val CONTENT_TYPE_JSON = "application/json"
    }
}

/**
 * Event name used when telemetry records the media service's payload call.
 */
val Dust.Events.MEDIA_PAYLOAD: String
    get() = "urn:fentatia:dust:bamsdk:service:media:mediaPayload"
