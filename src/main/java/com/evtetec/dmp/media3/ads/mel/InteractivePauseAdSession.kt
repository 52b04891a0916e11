/*
 * Tracks one interactive pause ad and relays its lifecycle to SGAI events, to PQoE events through
 * a sender function, and to Conviva events. Assets arriving cache the ad, whose creative id labels
 * the metadata built when the pod is fetched and gates the Conviva start and end events. All
 * shared flows are fed with tryEmit, so an emission a flow cannot accept without suspending is
 * dropped instead of blocking the callback.
 */
package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.sgai.PLACEHOLDER_PLAYBACK_CONTEXT
import com.evtetec.dmp.sgai.interactive.InteractiveAd
import com.evtetec.dmp.sgai.pause.PauseAdSession
import com.evtetec.dmp.sgai.pause.PauseCreativeSession
import com.evtetec.dmp.sgai.pause.PauseCreativeStoppedArgs
import com.jalnovo.sdk.pqoe.models.AdMetadata
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.ServerRequest
import kotlinx.coroutines.flow.MutableSharedFlow

class InteractivePauseAdSession(
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
    private val pqoeEventSender: (PqoeEventData) -> Unit,
    private val convivaEventFlow: MutableSharedFlow<ConvivaEvent>,
) : PauseAdSession {
    /**
     * Null until the first fetch; read through getPauseAdMetadata by the pause ad metadata
     * provider.
     */
    private var activePauseAdMetadata: AdMetadata? = null

    /**
     * Updated by [onPauseAdAssetsReady]
     *
     * Read in [onPauseCreativeStarted] and [onPauseCreativeStopped]
     */
    private var cachedInteractiveAd: InteractiveAd? = null

    /**
     * Replaces the metadata with a single-slot record at position 0; the creative id is taken from
     * the cached ad at fetch time, so assets arriving later do not update it.
     */
    private fun updatePauseAdMetadata(
        adPodData: AdPodData,
        adPodPlacement: AdPodPlacement,
    ) {
        activePauseAdMetadata = AdMetadata(
            0,
            adPodData = adPodData,
            adPodPlacement = adPodPlacement,
            adSlotData = AdSlotData(
                creativeId = cachedInteractiveAd?.creativeId
                    ?: "00000000-0000-0000-0000-000000000000",
                totalAds = 1,
                position = 0,
            ),
        )
    }

    /**
     * Returns null before any onPauseAdFetched call, which makes
     * InteractivePauseAdMetadataProvider log a warning and use placeholder metadata.
     */
    fun getPauseAdMetadata(): AdMetadata? = activePauseAdMetadata

    override val pauseCreativeSession: PauseCreativeSession = PauseCreativeSession()

    override fun onPauseAdAssetsReady(interactiveAd: InteractiveAd) {
        // Cached before emitting so the later creative start and stop callbacks can report this
        // ad.
        cachedInteractiveAd = interactiveAd
        sgaiEventFlow.tryEmit(SgaiEvent.PauseAdAssetsReadyEvent(interactiveAd))
    }

    override fun onPauseAdFetched(adPodFetchedEventArgs: AdPodFetchedEventArgs, throwable: Throwable?) {
        // Metadata is updated even when the fetch failed, because the pod data and placement come
        // from the args either way.
        updatePauseAdMetadata(adPodFetchedEventArgs.adPodData, adPodFetchedEventArgs.adPodPlacement)

        pqoeEventSender.invoke(PqoeEventData.AdEvent.OnAdPodFetched(adPodFetchedEventArgs))

        // A non-null throwable marks a failed fetch, reported once to Conviva as a non-fatal
        // insertion error and once to PQoE as an ad server error.
        throwable?.let { t ->
            // send err for Conviva insertion error
            convivaEventFlow.tryEmit(
                ConvivaEvent.OnInsertionError(
                    ErrorInfo(
                        ErrorType.PAUSE_LOAD_ERR.category,
                        CauseCode(Cause.NETWORK_ERROR).value,
                        "PAUSE_LOAD_ERR",
                        t.stackTraceToString(),
                        systemMessage = "",
                        userMessage = "",
                        fatal = false,
                        exception = Exception(t.message),
                    ),
                ),
            )

            // send adServerError to Pqoe
            pqoeEventSender.invoke(
                PqoeEventData.OnNonFatalPlaybackError(
                    NonFatalPlaybackErrorEventArgs(
                        context = ApplicationContext.ad,
                        error = QoePlaybackError.adServerError,
                        details = t.message,
                        level = ErrorLevel.error,
                        playbackContext = PLACEHOLDER_PLAYBACK_CONTEXT,
                    ),
                ),
            )
        }
    }

    override fun onPauseAdRequest(adPodRequestedEventArgs: AdPodRequestedEventArgs) {
        pqoeEventSender.invoke(PqoeEventData.AdEvent.OnAdPodRequested(adPodRequestedEventArgs))
    }

    override fun onPauseCreativeStarted() {
        // The Conviva start needs the creative id and format, so it is skipped when no assets were
        // cached; the PQoE events below are sent regardless.
        cachedInteractiveAd?.let { interactiveAd ->
            convivaEventFlow.tryEmit(
                ConvivaEvent.OutstreamContentStarted(
                    interactiveAd.creativeId,
                    interactiveAd.format,
                ),
            )
        }
        // The presentation switches to ad before pause playback start is reported; the stop
        // callback reverses this order.
        pqoeEventSender.invoke(
            PqoeEventData.OnPresentationTypeChanged(PresentationType.ad),
        )
        pqoeEventSender.invoke(PqoeEventData.AdEvent.OnPauseAdPlaybackStarted)
    }

    override fun onPauseCreativeStopped(args: PauseCreativeStoppedArgs) {
        // Conviva end is sent only when an ad was cached, matching the start event.
        cachedInteractiveAd?.let {
            convivaEventFlow.tryEmit(
                ConvivaEvent.OutstreamContentEnded,
            )
        }
        // The end is reported with the user cause before the presentation returns to main.
        pqoeEventSender.invoke(PqoeEventData.AdEvent.OnPauseAdPlaybackEnded(PlaybackEndedCause.user))
        pqoeEventSender.invoke(PqoeEventData.OnPresentationTypeChanged(PresentationType.main))
    }

    /**
     * Beacon failures go only to PQoE as non-fatal ad beacon errors, with details joining the
     * request's error and the beacon URL.
     */
    override fun reportPauseBeaconFailure(adServerRequest: ServerRequest, beaconUrl: String) {
        pqoeEventSender.invoke(
            PqoeEventData.OnNonFatalPlaybackError(
                NonFatalPlaybackErrorEventArgs(
                    ApplicationContext.ad,
                    QoePlaybackError.adBeaconError,
                    "Error:${adServerRequest.error} - url:$beaconUrl",
                    ErrorLevel.error,
                    PLACEHOLDER_PLAYBACK_CONTEXT,
                ),
            ),
        )
    }
}
