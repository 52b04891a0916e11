package com.evtetec.dmp

import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.media.PixelDimensions

interface PlaybackSession {
    /**
     * Optional configuration that defines the ad parameters
     *
     * @property gamParameters Google Ad Manager parameters, null if not set
     * @property ageBand Age band used for ads, null if not set
     */
    class AdParameters(
        val gamParameters: GamParameters? = null,
        val ageBand: AgeBand? = null,
    )

    /**
     * Parameters for media play initiation
     *
     * @property authorizationData Details needed to authorize a user for playback.
     * @property positionType How the start time should be interpreted.
     * @property convivaMediaParameters Conviva parameters data
     * @property pqoeParameters Parameters for PQoE Analytics usage.
     * @property trackFilteringParameters Parameters for Track Filtering use.
     * @property mediaPreferences Constraints to filter the available variants to be used for streaming.
     * @property playbackParameters Contains parameters describing the media to be played and config data
     * @property adParameters Contains parameters for AD configuration.
     * @property loadThumbnails should the thumbnails be loaded on behalf of the client
     * @property thumbnailSet thumbnail set used for the timeline
     * @property thumbnailLoadDelayMs Delay in milliseconds before thumbnails are loaded (default = 5000)
     * @property mute Mutes the audio (default = false)
     * @property loopVideo Loops the video (default = false)
     *
     */
    data class MediaParameters(
        val authorizationData: AuthorizationData,
        val positionType: PositionType,
        val convivaMediaParameters: ConvivaMediaParameters? = null,
        val pqoeParameters: PqoeParameters? = null,
        val trackFilteringParameters: TrackFilteringParameters? = null,
        val mediaPreferences: MediaPreferencesInfo? = null,
        val playbackParameters: PlaybackParameters,
        val adParameters: AdParameters? = null,
        val loadThumbnails: Boolean = true,
        val thumbnailSet: BifThumbnailSet? = null,
        val thumbnailLoadDelayMs: Long = 5000,
        val mute: Boolean = false,
        val loopVideo: Boolean = false,
    ) {
        /**
         * True only when the preferred maximum is exactly the single entry 1280x720. A list with
         * more entries, a different order, or any missing link in the chain gives false.
         */
        fun isMaxResolutionCappedTo720p(): Boolean = playbackParameters
            .mediaDescriptor
            ?.getMediaPreferences()
            ?.getPreferredResolution()
            ?.getMax() == listOf(PixelDimensions.res1280x720)

        /**
         * An explicit playbackParameters.isMultiView wins, even when false. When it is null, any
         * Conviva multiview value other than NA counts as multi-view, and so does a missing
         * convivaMediaParameters, because null != NA.
         */
        fun isMultiView(): Boolean = playbackParameters.isMultiView
            ?: (convivaMediaParameters?.multiview != Multiview.NA)
    }

    /**
     * Each value is the string sent for that platform, so changing a value changes the wire
     * format.
     */
    enum class Platform(val value: String) {
        ANDROID("android"),
        ANDROID_TV("android-tv"),
        AMAZON("amazon"),
        AMAZON_TV("amazon-tv"),
        META("realitydevice-meta"),
    }

    /**
     * Each value keeps the leading count of views, for example "4_box" for four. NA stands for a
     * session that is not multi-view, as isMultiView assumes.
     */
    enum class Multiview(val value: String) {
        TWO_SIDE_BY_SIDE("2_sideBySide"),
        THREE_INVERTED_TRIANGLE("3_invertedTriangle"),
        FOUR_BOX("4_box"),
        NA("N/A"),
    }

    /**
     * Ad rules per kind of media
     *
     * @property live Ad rules for live media
     * @property liveAndRecording Ad rules for live and recorded media
     * @property vod Ad rules for video on demand
     */

    data class MediaAdRules(
        val live: AdRules,
        val liveAndRecording: AdRules,
        val vod: AdRules,
    ) {
        companion object {
            /**
             * Uses AdRules.DEFAULT for every kind of media, so live, live-and-recording and VOD
             * all get the same rules unless set separately.
             */
            val DEFAULT = MediaAdRules(
                live = AdRules.DEFAULT,
                liveAndRecording = AdRules.DEFAULT,
                vod = AdRules.DEFAULT,
            )
        }
    }
}
