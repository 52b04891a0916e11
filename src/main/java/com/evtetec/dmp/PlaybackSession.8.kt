package com.evtetec.dmp

import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.jalnovo.sdk.media.MediaDescriptor

interface PlaybackSession {

    /**
     * Entries are in declared order; ordinal comparisons depend on that order.
     */
    enum class VideoRange {
        DOLBY_VISION_20,
        DOLBY_VISION,
        HDR10
    }

    /**
     * Only partner is required; every other field has a default, so copy() can override single
     * fields.
     */
    data class PlaybackParameters(
        val partner: Partner,
        val playlist: String? = null,
        val shieldUrl: String? = null,
        val mimeType: String? = "application/x-mpegURL",
        val licenseUrl: String? = null,
        val swid: String? = null,
        val token: String? = null,
        val mediaDescriptor: MediaDescriptor? = null,
        val pbo: String? = null,
        val drmLicenseEndpointKey: String? = null,
        val playbackRightsContext: String? = null,
        val extras: Map<String, String> = emptyMap(),
        /**
         * Flag to control whether to throw if the session is being accessed after
         * it has already been released.
         */
        val shouldThrowOnReleasedSessionAccess: Boolean = false,
        val authOnly: Boolean = false,
        val forceSlide: Boolean = false,
        val isMultiView: Boolean? = null,
        /**
         * Flag to control whether to force the player to use an offline experience.
         */
        val forceOffline: Boolean = false,
        val pauseWhenAudioBecomingNoisy: Boolean = true,
        val mediaAdRules: MediaAdRules = MediaAdRules.DEFAULT,
        /**
         * When true enables the playback of 3d video content.
         */
        val prefer3d: Boolean = false,
        val videoRanges: List<VideoRange> = listOf(),
        val drmSessionConfigParams: DrmSessionConfigParams = DrmSessionConfigParams(),
    ) {
        /**
         * DRM is inferred from the token alone; a licenseUrl without a token still yields false.
         */
        fun hasDrm(): Boolean = token != null

        /**
         * A pbo counts only when it is non-null, not blank and not exactly "{}", so an empty JSON
         * object string reads as no pbo; "{ }" with a space still counts.
         */
        fun hasPbo(): Boolean = !pbo.isNullOrBlank() && pbo != "{}"

        // Lists only some of the fields; the token and pbo are left out.
        override fun toString(): String =
            "PlaybackParameters(partner=$partner, playlist=$playlist, shieldUrl=$shieldUrl, " +
                "mimeType=$mimeType, licenseUrl=$licenseUrl, swid=$swid, mediaDescriptor=$mediaDescriptor, " +
                "drmLicenseEndpointKey=$drmLicenseEndpointKey, playbackRightsContext=$playbackRightsContext, " +
                "extras=$extras, shouldThrowOnReleasedSessionAccess=$shouldThrowOnReleasedSessionAccess, " +
                "authOnly=$authOnly)"
    }
}
