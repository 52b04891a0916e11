package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.jalnovo.sdk.configuration.media.Protocol
import com.jalnovo.sdk.internal.media.InsertionPointVisualElementType

/**
 * Optional media preferences. Every value defaults to null.
 */
@Keep
data class MediaPreferences(

    /**
     * The preferred quality that the client wishes to consume.
     */
    val preferredMediaQuality: MediaQuality? = null,

    /**
     * The preferred audio types that the media player wants support for.
     */
    val preferredAudioTypes: List<AudioType>? = null,

    /**
     * The preferred encryption mode.
     */
    val preferredEncryptionMode: EncryptionMode? = null,

    /**
     * The preferred protocol.
     */
    val preferredProtocol: Protocol? = null,

    /**
     * The preferred frame rate that the client wishes to consume.
     */
    val preferredFrameRate: Double? = null,

    /** The preferred video resolution. */
    val preferredResolution: VideoResolution? = null,

    /**
     * The ad partner whose media sources should be preferred.
     */
    val preferredAdPartner: String? = null,

    /** Property for a "playback experience" to be used */
    val qcPlaybackExperienceContext: String? = null,

    /**
     * If true, playback is forced to stream via network.
     */
    val forceNetworkPlayback: Boolean? = null,


    val preferredCodec: SupportedCodec? = null,

    /**
     * Whether content with a DTS:X audio track is preferred.
     */
    val preferDtsx: Boolean? = null,
    /**
     * The set of creative types the server can return.
     */
    val allowedCreatives: List<String>? = null,

    /**
     * The set of video segment types the server can return.
     */
    val videoSegmentTypes: List<String>? = null,

    /**
     * The maximum duration of a slide.
     */
    val maxSlideDuration: SlideDuration? = null,

    /**
     * The [InsertionPointVisualElementType]s the device supports.
     */
    val allowedInsertionVisuals: List<InsertionPointVisualElementType>? = null,

    /**
     * Whether the device supports promos.
     */
    val promosSupported: Boolean? = null
)
