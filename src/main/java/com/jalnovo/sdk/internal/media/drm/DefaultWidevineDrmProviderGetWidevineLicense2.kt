/*
 * Requests a Widevine license by sending the raw DRM challenge bytes in a POST to an endpoint
 * resolved for the transaction, and returns the response body. An interval is stored in
 * requestTimerMap under the transaction id before the call, and it is read back when the outcome
 * is reported. The reportFailure lambda runs on success with null and on failure with the
 * converted exception. When a playback session id exists, it sends a drmKeyFetched startup QoE
 * event, and it also sends a fatal service error event if the translated error is non-null.
 * Failures also go to LicenseErrorManager and are then rethrown.
 */
package com.jalnovo.sdk.internal.media.drm

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.core.logging.LogDispatcher
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.BinaryRequestBody
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.configuration.WIDEVINE_GET_LICENSE
import com.jalnovo.sdk.internal.edge.executeWithAsh
import com.jalnovo.sdk.internal.media.LicenseErrorManager
import com.jalnovo.sdk.internal.media.qoe.QoEEventInterval
import com.jalnovo.sdk.internal.media.qoe.adInsertionType
import com.jalnovo.sdk.internal.media.qoe.recordFallbackEventStartTime
import com.jalnovo.sdk.internal.plugin.LoggingApiExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.allRequestPreparers
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.FetchStatus
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.ServerRequest
import com.jalnovo.sdk.media.qoe.ApplicationContext
import com.jalnovo.sdk.media.qoe.ErrorEventData
import com.jalnovo.sdk.media.qoe.ErrorLevel
import com.jalnovo.sdk.media.qoe.ErrorSource
import com.jalnovo.sdk.media.qoe.PlaybackStartupEventData
import com.jalnovo.sdk.media.qoe.ProductType
import com.jalnovo.sdk.media.qoe.QOEEventFactory
import com.jalnovo.sdk.media.qoe.QOEStateHolder
import com.jalnovo.sdk.media.qoe.QoEConditions
import com.jalnovo.sdk.media.qoe.StartupActivity
import java.net.URI

/**
 * Fetches a Widevine license for [requestData] and, when a [playbackSessionId] is present,
 * reports the license fetch (and any resulting error) as QoE events.
 */
internal suspend fun DefaultWidevineDrmProvider.getWidevineLicenseBody(
        transaction: ServiceTransaction,
        licenseUrl: String?,
        drmEndpoint: String?,
        requestData: ByteArray,
        mediaId: ContentIdentifier,
        playbackSessionId: String?,
        mediaItem: MediaItem,
        qoeStateHolder: QOEStateHolder,
        productType: ProductType
): ByteArray {
    // Stored before the request so the startup event can report fetchLicenseStartTime; keying by
    // transaction id keeps each transaction's interval separate.
    requestTimerMap[transaction.id] = QoEEventInterval()
    val edgeSdkClient = edgeSdkContainer.edgeSdk
    val endpoint =
            getWidevineLicenseLink(transaction, licenseUrl, drmEndpoint)

    // The request carries this same instance, and reportFailure later reads its request duration
    // and response status code from it.
    val serviceObservation = ServiceObservation()
    recordFallbackEventStartTime(transaction, requestTimerMap)
    val headers = DefaultEdgeHeaders()
    // Every header from the resolved endpoint is copied onto the request.
    endpoint.headers.forEach { (name, value) -> headers.add(name, value) }

    // The endpoint timeout is truncated to Int for completionTimeout, and the challenge is sent
    // unchanged as application/octet-stream.
    val sdkRequestBuilder =
            SdkRequest(
                    url = endpoint.href,
                    method = HttpMethod.POST,
                    headers = headers,
                    completionTimeout = endpoint.timeout.toInt(),
                    emptyList(),
                    body =
                            BinaryRequestBody(
                                    contentType = "application/octet-stream",
                                    binaryContent = requestData
                            ),
                    serviceObservation = serviceObservation,
                    requestPreparers = edgeSdkClient.middlewareFactory.allRequestPreparers(),
                    responseHandlers = edgeSdkClient.middlewareFactory.defaultResponseAndServiceErrorsHandlers()
            )
    // Nothing is reported when playbackSessionId is null, so only fetches tied to a playback
    // session produce QoE events.
    val reportFailure = {
            throwable: Throwable? ->
        val request = sdkRequestBuilder
        playbackSessionId?.let {
            // The reported path keeps the raw query: a path /p with query a=1 is reported as
            // /p?a=1, and an empty or missing query adds nothing.
            val uri = URI.create(request.url)
            // The status is always FetchStatus.completed, so success and failure differ only in
            // error and statusCode; timeToFirstByte and roundTripTime both take the request
            // duration.
            val fetchLicenseMeasurement =
                ServerRequest(
                    status = FetchStatus.completed,
                    null,
                    null,
                    networkType = analyticsNetworkHelper.currentNetworkType(),
                    timeToFirstByte = serviceObservation.requestDuration,
                    error = analyticsNetworkHelper.translateLicenseError(throwable),
                    host = uri.host,
                    path = uri.path + if (!uri.rawQuery.isNullOrEmpty()) "?${uri.rawQuery}" else "",
                    method = request.method.toString().lowercase(),
                    statusCode = serviceObservation.responseObservation?.code,
                    requestId = transaction.id.toString(),
                    roundTripTime = serviceObservation.requestDuration
                )
            try {
                // If the entry is missing, a fresh interval is used instead.
                val eventInterval = requestTimerMap[transaction.id] ?: QoEEventInterval()
                val qoeEvent: PlaybackStartupEventData.Builder =
                    QOEEventFactory.createPlaybackStartupEventBuilder(
                        playbackSessionId,
                        StartupActivity.drmKeyFetched,
                        analyticsNetworkHelper.currentNetworkType(),
                        mediaItem.playbackContext,
                        mediaItem,
                        qoeStateHolder.programBoundaryInfoBlock
                    )
                // A missing request duration is reported as a fetch duration of 0.
                qoeEvent.serverRequest(fetchLicenseMeasurement)
                        .fetchLicenseStartTime(eventInterval.eventStart)
                        .fetchLicenseDuration(serviceObservation.requestDuration?.toInt() ?: 0)

                // The timer entry is removed once the event is built and before it is delivered.
                requestTimerMap.remove(transaction.id)
                analyticsPlaybackEventListener.get()?.onQoEEvent(qoeEvent)

            } catch (e: Throwable) {
                // A failure while building or sending the startup event is only logged, so the
                // error event and the license result still go ahead.
                LogDispatcher.w(transaction, e)
            }
            // The error event is sent only when the translated error is non-null.
            fetchLicenseMeasurement.error?.let { error ->
                try {
                    val logApi = extensionInstanceProvider.get(LoggingApiExtension::class.java)?.instance
                    // The event is reported with playhead -1 and no meta. cdnName comes from the
                    // active source's QoS tracking data and becomes null when it is absent or is
                    // not a String.
                    val qoeErrorEvent: ErrorEventData.Builder =
                        QOEEventFactory.createPlaybackErrorEventBuilder(
                            playbackSessionId,
                            mediaItem,
                            meta = null,
                            playhead = -1,
                            networkType = analyticsNetworkHelper.currentNetworkType(),
                            applicationContext = ApplicationContext.player,
                            productType = productType,
                            cdnName = mediaItem.defaultPlaylist.getTrackingDataForActiveSource(
                                MediaAnalyticsKey.qos,
                                true
                            )["cdnName"] as? String,
                            errorSource = ErrorSource.service,
                            isFatal = true,
                            errorId = transaction.id.toString(),
                            errorLevel = ErrorLevel.error,
                            errorName = analyticsNetworkHelper.translateNetworkError(error)
                        )
                    // Bitrate is fixed at 0, and the dictionary version falls back to "unknown"
                    // when the logging extension or its analytics provider is absent.
                    qoeErrorEvent.videoAverageBitrate(0)
                            .dictionaryVersion(logApi?.analyticsProvider?.dictionaryVersion ?: "unknown")
                    // Live segment position and latency are set to 0 only when the live-content
                    // condition holds for this product type.
                    if (QoEConditions.liveContentCondition(
                            ApplicationContext.player,
                            productType
                        )
                    ) {
                        qoeErrorEvent.segmentPosition(0).liveLatencyAmount(0)
                    }
                    // An AdMetadata built from default placement, pod and slot objects with 0 is
                    // appended only when the error-ad condition holds for the item's ad insertion
                    // type.
                    with(QOEEventFactory) { qoeErrorEvent.appendAdDataWhenRequired(
                        AdMetadata(
                            adPodPlacement = AdPodPlacement(),
                            adPodData = AdPodData(),
                            adSlotData = AdSlotData(),
                            0
                        ),
                        QoEConditions.errorAdDataCondition(
                            ApplicationContext.player,
                            mediaItem.adInsertionType
                        )
                    ) }
                    analyticsPlaybackEventListener.get()?.onQoEEvent(qoeErrorEvent)
                } catch (e: Throwable) {
                    // Reporting errors are only logged, so they do not replace the license
                    // outcome.
                    LogDispatcher.w(transaction, e)
                }
            }
        }
    }
    return try {
        // The request is sent tagged with the WIDEVINE_GET_LICENSE telemetry event, and the block
        // runs with the successful response.
        edgeSdkClient.executeWithAsh(
            transaction = transaction,
            request = sdkRequestBuilder,
            dustEvent = Dust.Events.WIDEVINE_GET_LICENSE
        ) { successSdkResponse ->
            val licenseFileData = successSdkResponse.responseData?.use { it.readByteArray() } ?: ByteArray(0)
            // Called with null so that a successful fetch still emits its startup event.
            reportFailure(null)
            licenseFileData
        }
    } catch (throwable: Throwable) {
        // An EdgeError is converted to a service exception when the conversion returns one;
        // otherwise the original throwable is kept.
        val exception = if (throwable is EdgeError) throwable.toServiceException(transaction) ?: throwable else throwable
        // DRM error handling runs before the failure is reported and rethrown, and only if the
        // LicenseErrorManager extension is available.
        extensionInstanceProvider.get(LicenseErrorManager::class.java)?.handleDRMErrors(
            transaction,
            mediaId,
            exception,
            "urn:bametch:drm:default:widevine:drm:provider:getWidevineLicense"
        )
        reportFailure(exception)
        throw exception
    }
}
