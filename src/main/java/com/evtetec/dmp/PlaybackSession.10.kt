/*
 * Declares the value types a caller uses to describe a playback session: viewing layout, video
 * range, seek snapping, track filtering, stream and program kinds, and telemetry updates. They are
 * nested in the PlaybackSession interface, which declares no methods of its own. StreamType alone
 * has logic: it sorts its constants into live and on-demand groups.
 */
package com.evtetec.dmp

import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.ScreenOrientation

/**
 * Playback Session provides user intent into a playback session.
 * */
interface PlaybackSession {

    /**
     * Each constant carries a separate string label in value, which need not match the constant
     * name; for example, PIP_IN_APP has the label "PiP-inApp".
     */
    enum class ViewingMode(val value: String) {
        TWO_UP("2-Up"),
        THREE_UP("3-Up"),
        FOUR_UP("4-Up"),
        GRID("Grid"),
        PIP("PiP"),
        PIP_IN_APP("PiP-inApp"),
        FULLSCREEN("fullscreen"),
        PARTSCREEN("partscreen")
    }

    enum class VideoRange {
        DOLBY_VISION_20, DOLBY_VISION, HDR10
    }

    /**
     * Supported seek snap to.
     * */
    enum class SeekSnapTo {
        start,
        end,
        seekLocation
    }

    /**
     * Track filtering parameters.
     * */
    data class TrackFilteringParameters(
        val audioLanguageSuppressionList: List<String>? = null,
        val textLanguageSuppressionList: List<String>? = null,
        val maxVideoFrameRate: Int? = null,
        val forceAtmosSupport: Boolean = false,
        val allowAtmos: Boolean = false
    )

    enum class StreamType(val value: String) {
        EVENT("event"),
        EVENT_REPLAY("eventReplay"),
        LINEAR("linear"),
        LINEAR_REAIR("linearReair"),
        RECORDED("recorded"),
        VOD("VOD");

        /**
         * Only EVENT and LINEAR are live. isVod covers the other four constants, so each of the
         * six constants returns true from exactly one of these two methods.
         */
        fun isLive() = when (this) {
            EVENT, LINEAR -> true
            else -> false
        }

        fun isVod() = when (this) {
            VOD, EVENT_REPLAY, LINEAR_REAIR, RECORDED -> true
            else -> false
        }
    }

    enum class ProgramType(val value: String) {
        MOVIE("movie"),
        EPISODE("episode"),
        PROMOTIONAL("promotional"),
        SHORT_FORM("short-form"),
        SUPPLEMENT("supplement"),
        SPORTS("sports"),
        OTHER("other")
    }

    /**
     * Both groups default to null, so a caller can fill in just one of them.
     */
    data class TelemetryParameters(
        val convivaUpdateParameters: ConvivaUpdateParameters? = null,
        val pqoeUpdateParameters: PqoeUpdateParameters? = null
    )

    /**
     * Every field is nullable and defaults to null, so any subset can be set.
     */
    data class PqoeUpdateParameters(
        // Interaction id of the media.
        val interactionId: String? = null,

        // Playback mode representing the use case (mode) of playback.
        val playbackMode: PlaybackMode? = null,

        // Orientation of the user's screen (vertical, horizontal).
        val screenOrientation: ScreenOrientation? = null,

        // Boundary info for the media.
        val programBoundaryInfoBlock: String? = null
    )
}
