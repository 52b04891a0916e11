package com.solrotix.disney.media.player.analytics.actions

import javax.inject.Inject

/**
 * Implementation of the [ActionHandler] interface responsible for processing various
 * analytics actions by delegating them to an [AnalyticsActionTracker].
 * This class tracks user interactions with the player and sends them for further processing.
 */
class AnalyticsActionHandler
    /**
     * Built by constructor injection; every action is forwarded to this single tracker, and this
     * class keeps no state of its own.
     */
    @Inject
    constructor(
        private val tracker: AnalyticsActionTracker,
    ) : ActionHandler {
        override fun handle(action: AnalyticsAction) {
            // The when is exhaustive over the sealed AnalyticsAction, so adding a new action type
            // fails compilation here until a branch is added.
            when (action) {
                // Handle the cast button click action by tracking the event with associated program data
                is AnalyticsAction.CastBtnClicked -> {
                    // The "programdata" key is shared by most branches; downstream reporting reads
                    // data by these exact key strings, so renaming one splits the data.
                    tracker.trackAction(
                        action = "Cast Button Clicked",
                        data = mapOf("programdata" to action.programData),
                    )
                }

                // Handle closed captioning toggle
                is AnalyticsAction.ClosedCaptioning -> {
                    // The action name carries the state, giving "Closed Captioning - on" or
                    // "Closed Captioning - off"; the data map is empty.
                    tracker.trackAction(
                        action = "Closed Captioning - ${if (action.active) "on" else "off"}",
                        data = emptyMap(),
                    )
                }

                // Handle fast-forward button click action
                is AnalyticsAction.FastForward -> {
                    tracker.trackAction(
                        action = "player interaction - fast forward button",
                        data = mapOf("programdata" to action.programData),
                    )
                }

                // Handle rewind button click action
                is AnalyticsAction.Rewind -> {
                    tracker.trackAction(
                        action = "player interaction - rewind button",
                        data = mapOf("programdata" to action.programData),
                    )
                }

                // Handle the go live button click action
                is AnalyticsAction.GoLiveClicked -> {
                    tracker.trackAction(
                        action = "go live bolt click",
                        data = mapOf("programdata" to action.programData),
                    )
                }

                // Handle progress bar scrub forward action
                is AnalyticsAction.ProgressBarScrubForward -> {
                    tracker.trackAction(
                        action = "player interaction - scrub forward",
                        data = mapOf("programdata" to action.programData),
                    )
                }

                // Handle progress bar scrub backward action
                is AnalyticsAction.ProgressBarScrubBackward -> {
                    tracker.trackAction(
                        action = "player interaction - scrub backward",
                        data = mapOf("programdata" to action.programData),
                    )
                }

                // Handle full-screen mode toggle
                is AnalyticsAction.FullScreenClicked -> {
                    tracker.trackAction(
                        action = "Full Screen - ${if (action.active) "on" else "off"}",
                        data = emptyMap(),
                    )
                }

                // Handle multiview fullscreen action with additional program data and layout type
                is AnalyticsAction.MultiviewZoneSelected -> {
                    // The map is filtered so entries whose value is an empty string are not sent;
                    // here "multiviewLeague" is always dropped, while "null" and ":" are non-empty
                    // and kept.
                    tracker.trackAction(
                        action = "player Interaction:multiview fullscreen <position #%d>".format(action.newZone + 1),
                        data =
                            mapOf(
                                "programdata" to ":",
                                "multiviewType" to
                                    (MultiviewLayout.getByStreams(0)?.label ?: "multiview-0Up"),
                                "multiviewLeague" to "",
                                "multiviewTileId" to "null",
                                "multiviewSubAiringID" to action.airingId,
                            ).filter { it.value.isNotEmpty() },
                    )
                }

                // Handle audio options event
                is AnalyticsAction.AudioOptions -> {
                    tracker.trackAction(
                        action = "audio options",
                        data = mapOf("programdata" to action.programData),
                    )
                }

                // Handle audio option selection
                is AnalyticsAction.AudioOptionSelected -> {
                    tracker.trackAction(
                        action = "audio option:${action.audioOption}",
                        data = mapOf("programdata" to action.programData),
                    )
                }
            }
        }
    }
