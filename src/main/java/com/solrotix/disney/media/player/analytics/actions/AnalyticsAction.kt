package com.solrotix.disney.media.player.analytics.actions

/**
 * Represents distinct analytics actions that can be tracked within a media player.
 * Each action can encapsulate relevant data associated with the action, allowing
 * for more granular tracking of user interactions and player states.
 */
sealed interface AnalyticsAction {
    /**
     * Represents the action of a user enabling or disabling captioning.
     *
     * @property active Indicates whether closed captioning is active.
     *                  `true` for on, `false` for off.
     */
    data class ClosedCaptioning(
        val active: Boolean,
    ) : AnalyticsAction

    /**
     * Represents the action triggered when the user selects the full-screen mode.
     *
     * @property active Indicates whether full-screen mode is active.
     */
    data class FullScreenClicked(
        val active: Boolean,
    ) : AnalyticsAction

    /**
     * Represents the action of the user changing the audio settings or stream.
     *
     * @property audioOption The selected audio option.
     * @property programData A string representing the program data associated with the selection.
     */
    data class AudioOptionSelected(
        val audioOption: String,
        val programData: String,
    ) : AnalyticsAction

    /**
     * Represents the action when the user clicks the audio options.
     *
     * @property programData A string representing the program data associated with the click.
     */
    data class AudioOptions(
        val programData: String,
    ) : AnalyticsAction

    /**
     * Represents the action when there is an area of exploration within a multiview layout and a
     * user selects a different zone within the same layout.
     *
     * @property newZone The zone that was selected.
     * @property airingId The id of the airing shown in the selected zone.
     * @property airing The airing shown in the selected zone.
     */
    data class MultiviewZoneSelected(
        val newZone: Int,
        val airingId: String,
        val airing: Any?,
    ) : AnalyticsAction

    /**
     * Represents the action of clicking on the cast button to initiate a cast session.
     *
     * @property programData A string representing the program data associated with the cast button click.
     */
    data class CastBtnClicked(
        val programData: String,
    ) : AnalyticsAction

    /**
     * Represents the "go live" action which typically allows the user to jump to the live stream.
     *
     * @property programData A string representing the program data associated with the go live action.
     */
    data class GoLiveClicked(
        val programData: String,
    ) : AnalyticsAction

    /**
     * Represents the action of pressing the rewind button.
     *
     * @property videoType A String representing the type of video being reported on the rewind event.
     * @property programData A string representing the program data associated with the rewind action.
     */
    data class Rewind(
        val videoType: String,
        val programData: String,
    ) : AnalyticsAction

    /**
     * Represents the action of pressing the fast forward button.
     *
     * @property videoType A String representing the type of video being reported on the fast forward event.
     * @property programData A string representing the program data associated with the fast forward action.
     */
    data class FastForward(
        val videoType: String,
        val programData: String,
    ) : AnalyticsAction

    /**
     * Represents the action of a user scrubbing the progress bar forward (seeking forward in the timeline).
     *
     * @property programData A string representing the program data associated with the progress bar scrub forward action.
     */
    data class ProgressBarScrubForward(
        val programData: String,
    ) : AnalyticsAction

    /**
     * Represents the action of a user scrubbing the progress bar backward (seeking backward in the timeline).
     *
     * @property programData A string representing the program data associated with the progress bar scrub backward action.
     */
    data class ProgressBarScrubBackward(
        val programData: String,
    ) : AnalyticsAction
}
