package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.ReleaseCause
import com.solrotix.coroutines.suspendRunCatching
import com.solrotix.disney.media.player.data.AiringResult
import com.solrotix.logging.makeLogTag
import com.solrotix.mvi.MviViewModel2

/**
 * Suspend lambda of fetchAiringFromGraph.
 * Releases the player, then plays the airing carried by the load data or, when there is none,
 * looks the airing up and plays it or handles the failed lookup.
 * Any error on the way goes to onFetchingAiringFromGraphFailed.
 * @param viewModel The DisneyMediaPlayerViewModel instance
 * @param airingRequest The MediaPlayerLoadData containing base payload data
 * @param eventId The event ID from the request
 * @param contentId The content ID from the request
 */
class FetchAiringFromGraphContinuation(
    private val viewModel: DisneyMediaPlayerViewModel,
    private val airingRequest: MediaPlayerLoadData,
    private val eventId: String,
    private val contentId: String,
) : suspend (MviViewModel2<DisneyMediaPlayerViewState>) -> Unit {
    @Suppress("UNUSED_EXPRESSION")
    override suspend fun invoke(mviContext: MviViewModel2<DisneyMediaPlayerViewState>) {
        // The old player is released with cause User before the loading event and the fetch
        // tracking start, so the new flow never overlaps the old one.
        viewModel.releasePlayer(ReleaseCause.User)
        val loadingEvent = com.fentatia.player.conviva.f0(airingRequest, 1)
        mviContext.sendEvent(loadingEvent)
        viewModel.playbackFlowTracker.startFetch()

        // Exceptions thrown by the lookup or session setup go to onFailure. An
        // AiringResult.Failure is a normal value, not an exception, so it goes to
        // onAiringLookupFailed instead.
        suspendRunCatching {
            viewModel.playbackFlowTracker.startAiringLookup()
            // The load data already carries an airing: the lookup is marked skipped and the
            // repository is never called.
            if (airingRequest.airing != null) {
                viewModel.makeLogTag()
                viewModel.playbackFlowTracker.skipAiringLookup()
                val playRequest = DmpAiringsWrapper(
                    airingToPlay = airingRequest.airing!!,
                    allAirings = airingRequest.allAirings
                )
                // A missing subtitle becomes an empty string here and in the other two branches.
                viewModel.applySessionForAiring(
                    playRequest,
                    airingRequest,
                    airingRequest.airing!!,
                    eventId,
                    airingRequest.subTitle.orEmpty(),
                    contentId,
                )
            } else {
                val result = viewModel.vodContentRepository.fetchVod(airingRequest.toPlayerRequest())
                viewModel.makeLogTag()
                when (result) {
                    is AiringResult.Success -> {
                        val airingsWrapper = result.airingsWrapper
                        viewModel.applySessionForAiring(
                            airingsWrapper,
                            airingRequest,
                            airingsWrapper.airingToPlay,
                            eventId,
                            airingRequest.subTitle.orEmpty(),
                            contentId,
                        )
                    }
                    is AiringResult.Failure -> viewModel.onAiringLookupFailed(
                        mviContext,
                        result,
                        airingRequest,
                        airingRequest.subTitle.orEmpty(),
                        airingRequest.isLive,
                    )
                }
            }
        }.onFailure { err ->
            val timelineInfoMap = viewModel.buildContentContext(airingRequest)
            // The context is rebuilt from the request rather than from saved media data, so it
            // exists even when nothing was saved.
            viewModel.onFetchingAiringFromGraphFailed(mviContext, err, timelineInfoMap)
            viewModel.makeLogTag()
        }
    }
}
