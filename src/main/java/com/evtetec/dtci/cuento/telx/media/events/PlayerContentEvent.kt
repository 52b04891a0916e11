/*
 * Defines the player telemetry events as a closed set of types, each carrying the signpostId that
 * every subclass hands up to the sealed base through its constructor. Subtypes range from bare
 * markers with no payload, such as mute, pause or caption toggles, to records holding content
 * metadata, ad details, positions, buffering figures, errors and stream quality. Because the base
 * is sealed, a `when` over PlayerContentEvent can be exhaustive without an else branch, and adding
 * a subtype makes such checks fail to compile until it is handled. The creation breadcrumb type
 * sits inside the class but implements TelxEvent directly, so it is outside that closed set.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * signpostId is read-only and set once at construction; subclasses take it as a plain constructor
 * parameter and forward it, so they expose it only through this base property.
 */
sealed class PlayerContentEvent(val signpostId: String) : TelxEvent {

    /**
     * Not a PlayerContentEvent: it declares its own signpostId and implements TelxEvent alone, so
     * exhaustive checks over the sealed base never see it. As a data class it compares by value,
     * while the other nested types compare by reference.
     */
    data class PlayerCreationBreadcrumbEvent(val signpostId: String, val id: String) : TelxEvent
    /**
     * The metadata fields may be null, but isCasting, data and currentPosition must always be
     * supplied.
     */
    class PlayerInitializeEvent(val title: String?,
                                val id: String?,
                                val duration: Int?,
                                val streamType: String?,
                                val contentType: String?,
                                val isCasting: Boolean,
                                val data: Map<String, Any>,
                                val currentPosition: Int,
                                signpostId: String) : PlayerContentEvent(signpostId)

    /**
     * Marker events like this carry nothing but the signpostId.
     */
    class PlayerMuteEvent(signpostId: String) : PlayerContentEvent(signpostId)
    class PlayerUnMuteEvent(signpostId: String) : PlayerContentEvent(signpostId)
    class PlayerPauseEvent(signpostId: String) : PlayerContentEvent(signpostId)
    class PlayerDestroyEvent(signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerFocusChangeEvent(val inFocus: Boolean, signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerCaptionsOnEvent(signpostId: String) : PlayerContentEvent(signpostId)
    class PlayerCaptionsOffEvent(signpostId: String) : PlayerContentEvent(signpostId)
    class PlayerCompleteEvent(signpostId: String) : PlayerContentEvent(signpostId)
    class PlayerCompleteAdEvent(signpostId: String) : PlayerContentEvent(signpostId)

    /**
     * Holds the same content fields as the initialize event, without the casting flag and
     * position.
     */
    class PlayerContentBoundaryEvent(val title: String?,
                                     val id: String?,
                                     val duration: Int?,
                                     val streamType: String?,
                                     val contentType: String?,
                                     val data: Map<String, Any>,
                                     signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerPositionUpdateEvent(val position: Int, signpostId: String) : PlayerContentEvent(signpostId)
    class PlayerAdPositionUpdateEvent(val position: Int, signpostId: String) : PlayerContentEvent(signpostId)

    /**
     * isFailure and instrumentationCode are required here, unlike the ad error type, which carries
     * nullable metadata and an ad tag instead.
     */
    class PlayerErrorEvent(
            val error: Exception,
            val errorTitle: String,
            val isFailure: Boolean,
            val instrumentationCode: String,
            signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerStartEvent(
            val isReplay: Boolean,
            val inAd: Boolean,
            val title: String?,
            val id: String?,
            val duration: Int?,
            val streamType: String?,
            val contentType: String?,
            val data: Map<String, Any>,
            signpostId: String) : PlayerContentEvent(signpostId)

    /**
     * Only bitrate and size have defaults, so callers may omit just those two; every other
     * parameter, even a nullable one, must be passed explicitly.
     */
    class PlayerStartAdEvent(
            val adContentId: String?,
            val adContentCreative: String?,
            val adContentTitle: String?,
            val adContentDuration: Int,
            val adContentPosition: Int,
            val adRollType: String?,
            val adTechnology: String?,
            val adSystem: String?,
            val isAdSlateType: Boolean?,
            val adFirstAdSystem: String?,
            val adFirstAdId: String?,
            val adFirstCreativeId: String?,
            val adStitcherName: String?,
            val assetName: String?,
            val mediaFileApiFramework: String?,
            val streamUrl: String?,
            val creativeUrl: String?,
            val bitrate: Int? = null,
            val size: Pair<Int, Int>? = null,
            val data: Map<String, Any>,
            signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerStartAdBreakEvent(
            val adBreakId: String?,
            val adBreakTitle: String?,
            val adBreakDuration: Int,
            val playerName: String,
            val adBreakDeliveryType: String?,
            val adRollType: String?,
            signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerCompleteAdBreakEvent(val adRollType: String?, signpostId: String) : PlayerContentEvent(signpostId)


    class PlayerSeekStartEvent(val currentPosition: Int, signpostId: String) : PlayerContentEvent(signpostId)
    class PlayerSeekCompleteEvent(val currentPosition: Int, signpostId: String) : PlayerContentEvent(signpostId)
    /**
     * duration is a Long while position and percentage are Int, so callers mixing them need
     * explicit conversion.
     */
    class PlayerBufferStartEvent(val position: Int, val duration: Long, val percentage: Int, signpostId: String) : PlayerContentEvent(signpostId)
    class PlayerBufferCompleteEvent(val position: Int, val duration: Long, val percentage: Int, signpostId: String) : PlayerContentEvent(signpostId)
    /**
     * The byte array is stored as passed, without a copy, so later changes to it by the caller
     * show through in the event.
     */
    class PlayerId3TagUpdateEvent(val owner: String, val data: ByteArray, signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerAdErrorEvent(
            val title: String?,
            val id: String?,
            val streamType: String?,
            val contentType: String?,
            val error: Exception,
            val adTag: String?,
            signpostId: String
    ) : PlayerContentEvent(signpostId)

    class PlayerStreamQualityUpdate(
            val bitrate: Long,
            val droppedFrames: Long,
            val fps: Long,
            val startUpTime: Long,
            signpostId: String
    ) : PlayerContentEvent(signpostId)

    class PlayerResolutionUpdate(
            val width: Int,
            val height: Int,
            signpostId: String
    ) : PlayerContentEvent(signpostId)
}
