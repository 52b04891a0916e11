/*
 * Turns each DmpResult into the next DmpViewState and also drives the player and sends telemetry
 * through the courier. create builds the new state first, then passes the result and the previous
 * state to playerProcess, which dispatches on the result. Lifecycle results either send the player
 * to the background or reload the content held in state, depending on API level. Authenticated and
 * unauthenticated content are loaded with different load data.
 */
package com.evtetec.mediaplayer.player.dmp.viewmodel

import android.os.Build
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResult.LifecyclePause
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResult.LifecycleResume
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResult.LifecycleStart
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResult.LifecycleStop
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResult.NoOp
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResult.NoVideo
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResult.PlayNext
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResult.PlaybackError
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResult.StartVideo
import com.evtetec.mediaplayer.player.telx.PlayerCompleteEvent
import com.evtetec.mediaplayer.player.telx.PlayerInitializeEvent
import com.evtetec.mediaplayer.player.telx.PlayerPlayEvent
import com.evtetec.mediaplayer.player.telx.PlayerStoppedEvent
import com.evtetec.mediaplayer.telx.VideoCreationFinishedEvent
import com.evtetec.mvi.MviViewStateFactory
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.player.data.AuthorizationType
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.player.data.UnauthenticatedPlayback
import com.solrotix.api.watch.graph.WatchGraphSwidProvider
import com.solrotix.disney.media.player.features.timeline.TimelineViewModel
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerLoadData
import com.solrotix.disney.media.player.viewmodel.PlayerIntent

class DmpViewStateFactory(
	private val disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel,
	private val timelineViewModel: TimelineViewModel,
	private val courier: Courier,
	private val watchGraphSwidProvider: WatchGraphSwidProvider,
	private val stringHelper: StringHelper,
) : MviViewStateFactory<DmpResult, DmpViewState> {
	override fun create(currentViewState: DmpViewState, result: DmpResult): DmpViewState {
		val newViewState = when (result) {
			// NoOp, lifecycle results and PlayNext keep the state as is; only StartVideo, NoVideo
			// and PlaybackError change one field, e.g. PlaybackError copies its message into
			// errorMessage and leaves isNoVideo untouched.
			NoOp -> currentViewState

			is StartVideo -> currentViewState.copy(playableMediaContent = result.playableMediaContent)

			else -> when (result) {
				is NoVideo -> currentViewState.copy(isNoVideo = true)
				is PlaybackError -> currentViewState.copy(errorMessage = result.message)
				else -> currentViewState
			}

		}

		// Side effects get the previous state, which still holds the same content for every result
		// that reads it, because lifecycle results and PlayNext do not change the state.
		playerProcess(result, currentViewState)

		return newViewState
	}

	// Below API 24 the player is stopped and reloaded on pause/resume, from API 24 on stop/start.
	private fun lifecyclePause() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			disneyMediaPlayerViewModel.process(PlayerIntent.Background)
			// The reported position is the timeline seek position at the moment of backgrounding,
			// in whole milliseconds.
			courier.send(PlayerStoppedEvent(timelineViewModel.seekPosition.inWholeMilliseconds))
		}
	}
	private fun lifecycleResume(currentViewState: DmpViewState) {
		// If no content has been started yet, there is nothing to reload on resume.
		if (currentViewState.playableMediaContent != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			loadVideo(currentViewState.playableMediaContent)
		}
	}
	private fun lifecycleStart(currentViewState: DmpViewState) {
		// The same content is reloaded on start from API 24 on, so each API level reloads on
		// exactly one lifecycle callback.
		if (currentViewState.playableMediaContent != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			loadVideo(currentViewState.playableMediaContent)
		}
	}
	private fun lifecycleStop() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			disneyMediaPlayerViewModel.process(PlayerIntent.Background)
			courier.send(PlayerStoppedEvent(timelineViewModel.seekPosition.inWholeMilliseconds))
		}
	}
	/**
	 * Content that is neither UnauthenticatedPlayback nor AuthenticatedPlayback is not loaded at
	 * all.
	 */
	private fun loadVideo(playableMediaContent: PlayableMediaContent) {
		if (playableMediaContent is UnauthenticatedPlayback) {
			loadVideoForUnAuthPlayback(playableMediaContent)
		} else if (playableMediaContent is AuthenticatedPlayback) {
			loadVideoForAuthPlayback(playableMediaContent)
		}

	}

	private fun loadVideoForAuthPlayback(playableMediaContent: AuthenticatedPlayback) {
		// Authenticated loads also carry the airing and a live tag label; the viewer id is fetched
		// from the provider on every load.
		val loadData = MediaPlayerLoadData(
			videoId = playableMediaContent.id,
			viewerId = watchGraphSwidProvider.getSwid(),
			airingId = playableMediaContent.airing.id,
			airing = playableMediaContent.airing,
			bugLayoutText = stringHelper.retrieve(R.string.player_live_tag),
		)
		disneyMediaPlayerViewModel.process(PlayerIntent.Load(loadData))
	}
	/**
	 * Only the video id and viewer id are set; every other load field keeps its default.
	 */
	private fun loadVideoForUnAuthPlayback(playableMediaContent: PlayableMediaContent) {
		disneyMediaPlayerViewModel.process(
			PlayerIntent.Load(
				MediaPlayerLoadData(
					videoId = playableMediaContent.id,
					viewerId = watchGraphSwidProvider.getSwid()
				)
			)
		)
	}
	private fun playNext(currentViewState: DmpViewState) {
		// The content duration is reported as the completion position, falling back to 0 when
		// there is no content or no duration.
		courier.send(
			PlayerCompleteEvent(
				currentViewState.playableMediaContent?.mediaData?.durationMilliseconds ?: 0L
			)
		)
	}
	/**
	 * Object results are matched by equality and data-carrying results by type; results not listed
	 * cause no side effect.
	 */
	private fun playerProcess(result: DmpResult, currentViewState: DmpViewState) {
		if (result == LifecyclePause) {
			lifecyclePause()
		} else if (result == LifecycleResume) {
			lifecycleResume(currentViewState)
		} else if (result == LifecycleStop) {
			lifecycleStop()
		} else if (result == LifecycleStart) {
			lifecycleStart(currentViewState)
		} else if (result is StartVideo) {
			startVideo(result.playableMediaContent)
		} else if (result is PlaybackError) {
			// The error message is already stored in state here; this only sends the player to the
			// background.
			disneyMediaPlayerViewModel.process(PlayerIntent.Background)
		} else if (result == PlayNext) {
			playNext(currentViewState)
		} else if (result == NoVideo || result == NoOp) {
			//do nothing
		}
	}

	private fun startVideo(playableMediaContent: PlayableMediaContent) {
		// The position and duration are passed as lambdas, so receivers read the current seek
		// position whenever they call them, not the value at send time.
		courier.send(
			PlayerInitializeEvent(
				playableMediaContent.mediaData,
				{ timelineViewModel.seekPosition.inWholeMilliseconds },
				{ playableMediaContent.mediaData.durationMilliseconds ?: 0L },
				AuthorizationType.VIDEO_ON_DEMAND,
			)
		)
		// Order matters: initialize and creation-finished go out before the load, and the play
		// event goes out after it.
		courier.send(VideoCreationFinishedEvent)
		loadVideo(playableMediaContent)
		courier.send(
			PlayerPlayEvent(
				timelineViewModel.seekPosition.inWholeMilliseconds,
				playableMediaContent.mediaData,
				{ timelineViewModel.seekPosition.inWholeMilliseconds },
				{ playableMediaContent.mediaData.durationMilliseconds ?: 0L },
				AuthorizationType.VIDEO_ON_DEMAND
			)
		)
	}
}
