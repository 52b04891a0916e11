/*
 * Fetches the BIF thumbnail sets described by a media thumbnail link. The request uses the link's
 * href and method. Headers from the configured bifThumbnailsLink are added first, then the link's
 * own headers, and the timeout comes from the configuration. The JSON body is deserialized into a
 * ThumbnailManifest and its bifs are returned. A not-found failure is rethrown as a 404
 * ServiceException whose reasons include a ThumbnailsNotAvailable entry.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.MediaThumbnailLink
import com.jalnovo.sdk.ThumbnailManifest
import com.jalnovo.sdk.ThumbnailResolution
import com.jalnovo.sdk.ThumbnailsNotAvailable
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.QueryParam
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.configuration.BIF_THUMBNAILS
import com.jalnovo.sdk.internal.edge.executeWithAsh
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.allRequestPreparers
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.service.NotFoundException
import com.jalnovo.sdk.service.ServiceException

internal suspend fun DefaultOnlineMediaClient.getBifThumbnails(
    transaction: ServiceTransaction,
    thumbnailLink: MediaThumbnailLink,
    resolution: ThumbnailResolution
): List<BifThumbnailSet>? {
    val link = configurationProvider.getServiceLink(transaction) { it.media.bifThumbnailsLink }
    // A link without an href returns null before any request is sent, but the configuration lookup
    // above has already run.
    val url = thumbnailLink.href ?: return null

    val edgeSdk = edgeSdkContainer.edgeSdk
    val request = SdkRequest(
        url,
        HttpMethod.valueOf(thumbnailLink.method),
        DefaultEdgeHeaders().apply {
            link.headers.forEach { (name, value) -> add(name, value) }
            thumbnailLink.headers?.forEach { (name, value) -> add(name, value) }
        },
        link.timeout.toInt(),
        if (resolution == ThumbnailResolution.ALL) {
            emptyList()
        } else {
            listOf(QueryParam("resolution", resolution.name))
        },
        null,
        ServiceObservation(),
        edgeSdk.middlewareFactory.allRequestPreparers(),
        edgeSdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers()
    )
    return try {
        edgeSdk.executeWithAsh(transaction, request, Dust.Events.BIF_THUMBNAILS) { response ->
            response.responseData?.use { responseBody ->
                converters.moshiIdentityConverter.deserialize<ThumbnailManifest>(responseBody, ThumbnailManifest::class.java).bifs
            }
        }
    } catch (error: Throwable) {
        // Every Throwable is caught here. Non-edge errors, and edge errors without a service
        // mapping, pass through unchanged.
        val exception = (error as? EdgeError)?.toServiceException(transaction) ?: error
        if (exception is NotFoundException) {
            // The errors are copied, so appending a reason leaves the caught exception's list
            // untouched.
            val reasons = exception.errors.toMutableList()
            // The reason is added only if no existing error already has this code, which avoids a
            // duplicate entry.
            if (!reasons.any { it.code == "thumbnailsNotAvailable" }) {
                reasons += ThumbnailsNotAvailable("url: $url")
            }
            // The original cause is carried over, but the caught NotFoundException itself is not
            // attached to the new exception.
            throw ServiceException.create(404, transaction.id, reasons, exception.cause)
        }
        throw exception
    }
}
