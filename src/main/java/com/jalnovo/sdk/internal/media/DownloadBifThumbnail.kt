/*
 * Downloads a BIF thumbnail for a presentation and writes it into a local file. Headers and
 * timeout come from the configured bifThumbnailLink. The GET request goes to the presentation's
 * first path through the edge SDK, using all request preparers and the default response and
 * service error handlers. The response body is streamed into the file rather than parsed. Edge
 * errors are turned into service exceptions when a mapping exists.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.Presentation
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.configuration.BIF_THUMBNAIL
import com.jalnovo.sdk.internal.edge.executeWithAsh
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.allRequestPreparers
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import java.io.File
import kotlin.io.use

// GET request whose response body is written to the file instead of being parsed into a model
internal suspend fun DefaultOnlineMediaClient.downloadBifThumbnail(
    transaction: ServiceTransaction,
    presentation: Presentation,
    file: File
) {
    val link = configurationProvider.getServiceLink(transaction) { it.media.bifThumbnailLink }
    val edgeSdk = edgeSdkContainer.edgeSdk
    // paths.first() throws NoSuchElementException when the presentation has no paths, and only the
    // first path is ever requested.
    val request = SdkRequest(
        presentation.paths.first(),
        HttpMethod.GET,
        DefaultEdgeHeaders().apply {
            link.headers.forEach { (name, value) -> add(name, value) }
        },
        link.timeout.toInt(),
        emptyList(),
        null,
        ServiceObservation(),
        edgeSdk.middlewareFactory.allRequestPreparers(),
        edgeSdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers()
    )
    try {
        edgeSdk.executeWithAsh(transaction, request, Dust.Events.BIF_THUMBNAIL) {
            // When responseData is null, the file is never opened, so it is neither created nor
            // truncated; use closes both streams even if the copy throws.
            it.responseData?.use { inputStream ->
                file.outputStream().buffered().use { outputStream ->
                    // Copy the response body into the file in chunks
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) break
                        outputStream.write(buffer, 0, read)
                    }
                }
            }
        }
    } catch (error: EdgeError) {
        // toServiceException can return null, in which case the original EdgeError is rethrown
        // unchanged.
        throw error.toServiceException(transaction) ?: error
    }
}
