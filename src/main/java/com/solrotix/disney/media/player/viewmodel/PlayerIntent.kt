/*
 * Defines the closed set of actions the media player view model receives, each an MviAction.
 * Requests without data are singleton data objects and those with data are data classes, which
 * gives value equality. Because the interface is sealed, a when over PlayerIntent can cover every
 * case. CollectMessageResults reads these from the view model's playerIntents flow and reacts only
 * to Scrub and ScrubEnd.
 */
package com.solrotix.disney.media.player.viewmodel

import com.solrotix.disney.media.player.analytics.AnalyticsSessionInfo
import com.solrotix.disney.media.player.analytics.actions.AnalyticsAction
import com.solrotix.mvi.MviAction
import com.solrotix.watchespn.sdk.Airing
import kotlin.time.Duration

sealed interface PlayerIntent : MviAction {
    data object AudioManagementIconClicked : PlayerIntent
    data object Background : PlayerIntent
    data object BroadcastBtnClicked : PlayerIntent
    data object CastBtnClicked : PlayerIntent
    data object Close : PlayerIntent
    data object GoLive : PlayerIntent
    data object HideAudioManagementTooltip : PlayerIntent
    data object NavigateBack : PlayerIntent
    data object OpenDeviceManagementSheet : PlayerIntent
    data object Pause : PlayerIntent
    data object Play : PlayerIntent
    data object PlayNext : PlayerIntent
    data object PlayPrevious : PlayerIntent
    data object ReleaseSession : PlayerIntent
    data object Restart : PlayerIntent
    data object ShowControlsBriefly : PlayerIntent
    data object ShowUpcomingDialog : PlayerIntent
    data object SurfaceBind : PlayerIntent
    data object ToggleControlsVisibility : PlayerIntent
    data object ToggleFullScreen : PlayerIntent
    data object ToggleSubtitles : PlayerIntent
    data class AuthZCheck(
        val mediaPlayerLoadData: MediaPlayerLoadData
    ) : PlayerIntent
    /**
     * isDoubleTab defaults to false, so Forward() with no argument stands for a plain tap; Rewind
     * follows the same rule.
     */
    data class Forward(
        val isDoubleTab: Boolean = false
    ) : PlayerIntent
    /**
     * startOption is optional and stays null unless the caller passes one.
     */
    data class Load(
        val mediaPlayerLoadData: MediaPlayerLoadData,
        val startOption: String? = null,
    ) : PlayerIntent
    data class LoadFromMultiview(
        val airingId: String
    ) : PlayerIntent
    data class MultiviewEndSession(
        val focusedZonePosition: Int,
        val zonesSize: Int
    ) : PlayerIntent
    data class MultiviewInitialized(
        val zones: List<MediaPlayerLoadData>,
        val airings: List<Airing>,
        val focusedZonePosition: Int
    ) : PlayerIntent
    data class MultiviewZoneFocused(
        val previousPosition: Int,
        val position: Int,
        val airingId: String
    ) : PlayerIntent
    data class MultiviewZoneSelected(
        val focusedZonePosition: Int,
        val sessionInfo: AnalyticsSessionInfo
    ) : PlayerIntent
    data class OpenWebPage(
        val url: String
    ) : PlayerIntent
    data class ReportPlayerStateTracking(
        val mediaPlayerState: DisneyMediaPlayerViewState,
    ) : PlayerIntent
    data class Rewind(
        val isDoubleTab: Boolean = false
    ) : PlayerIntent
    /**
     * Holds both the new and the previous scrub position as percentages; CollectMessageResults
     * pairs each Scrub with the latest playback event to show the scrub message.
     */
    data class Scrub(
        val newPercentage: Float,
        val oldPercentage: Float,
    ) : PlayerIntent
    /**
     * CollectMessageResults answers every ScrubEnd by clearing the scrub message, whatever its
     * percentage or optional marker.
     */
    data class ScrubEnd(
        val percentage: Float,
        val percentageMarker: Float? = null,
    ) : PlayerIntent
    data class ShowThumbnail(
        val position: Duration,
    ) : PlayerIntent
    data class TrackingAction(
        val action: AnalyticsAction,
    ) : PlayerIntent
    /**
     * level defaults to 0f, so Volume() with no argument carries a zero level.
     */
    data class Volume(
        val level: Float = 0f,
    ) : PlayerIntent
}
