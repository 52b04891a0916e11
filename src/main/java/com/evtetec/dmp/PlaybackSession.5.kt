package com.evtetec.dmp

import com.jalnovo.sdk.pqoe.models.ScreenOrientation

// Declares several playback enums and the Conviva media parameters data class.
interface PlaybackSession {

    /**
     * Each value string is the text reported for that option, so renaming a constant is harmless
     * but changing its string changes the reported data.
     */
    enum class DownloadQuality(val value: String) {
        HIGH("High"),
        MEDIUM("Medium"),
        LOW("Low"),
        STANDARD("Standard")
    }

    enum class Multiview(val value: String) {
        TWO_SIDE_BY_SIDE("2_sideBySide"),
        THREE_INVERTED_TRIANGLE("3_invertedTriangle"),
        FOUR_BOX("4_box"),
        /**
         * NA stands for no multiview layout; its string is the literal "N/A".
         */
        NA("N/A")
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

    enum class StreamType(val value: String) {
        EVENT("event"),
        EVENT_REPLAY("eventReplay"),
        LINEAR("linear"),
        LINEAR_REAIR("linearReair"),
        RECORDED("recorded"),
        VOD("VOD");

        /**
         * EVENT and LINEAR count as live; EVENT_REPLAY, LINEAR_REAIR and RECORDED count as VOD, so
         * every constant is exactly one of live or VOD.
         */
        fun isLive(): Boolean = this == EVENT || this == LINEAR

        /**
         * Keep this in step with isLive(): a new constant added to neither check would be reported
         * as neither live nor VOD.
         */
        fun isVod(): Boolean = this == VOD || this == EVENT_REPLAY || this == LINEAR_REAIR || this == RECORDED
    }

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

    /**
     * channel, franchise, language, league, programType and streamType have no default and must
     * always be supplied; the rest default to null, and extras defaults to an empty map.
     */
    data class ConvivaMediaParameters(
        val alternateBroadcast: String? = null,
        val channel: String,
        val contentSource: String? = null,
        val downloadQuality: DownloadQuality? = null,
        val franchise: String,
        val genre: String? = null,
        val language: String,
        val league: String,
        val multiview: Multiview? = null,
        val mvpd: String? = null,
        val programType: ProgramType,
        val senderDevice: String? = null,
        val senderType: String? = null,
        val senderVersion: String? = null,
        val sport: String? = null,
        val streamType: StreamType,
        val screenOrientation: ScreenOrientation? = null,
        val viewingMode: ViewingMode? = null,
        val bandwidthConstraint: BandwidthConstraint? = null,
        val localBandwidthConstraintType: LocalBandwidthConstraintType? = null,
        val localBandwidthConstraintValue: Int? = null,
        val resolutionConstraint: ResolutionConstraint? = null,
        val resolutionConstraintValue: Int? = null,
        val extras: Map<String, String> = emptyMap()
    )
}
