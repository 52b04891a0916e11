@file:JvmName("PlayerExceptionKt")

package com.evtetec.dmp.internal.util

import com.evtetec.dmp.ErrorCodes

/** Standard codes for each [CauseSource]. */
private val standardSources = mapOf(
    CauseSource.MULTIVARIANT_PLAYLIST to 10,
    CauseSource.VARIANT_PLAYLIST to 20,
    CauseSource.VIDEO_MEDIA to 30,
    CauseSource.AUDIO_MEDIA to 40,
    CauseSource.SUBTITLES to 50
)

/**
 * The underlying cause of a player error. [CauseCode] makes the error code from the cause's group
 * and, through [sources], the media the error came from; a source without a standard code gives 0.
 */
enum class Cause(private val serviceGroup: Int? = null) {
    UNKNOWN,
    NETWORK_ERROR,
    REQUEST_TIMEOUT,
    UNEXPECTED_HTTP_STATUS,
    RESOURCE_NOT_FOUND,
    SERVER_ERROR,
    AUTH_ERROR,
    SERVICE_ERROR(ErrorCodes.CODE_BACKEND_SERVICE_ERROR / 100),
    DRM_INIT_ERROR,
    MEDIA_PROCESSING_ERROR,
    PLAYBACK_STALL,
    NO_SUITABLE_DECODER,
    DECODER_QUERY_FAILED,
    DECODER_CONFIG_MISMATCH,
    DECODER_RESOURCE_EXHAUSTION,
    DECODER_RUNTIME_FAILED,
    DECODER_SURFACE_LIFECYCLE,
    SECURE_DECODER_FAILED;

    /**
     * The first two digits of the error code. A backend service error has the group of
     * [ErrorCodes.CODE_BACKEND_SERVICE_ERROR]; the other causes are numbered from 1 in the order
     * they are declared (group 0 is no cause, which CauseCode prints as "0000").
     */
    val group: Int
        get() = serviceGroup ?: (ordinal + 1)

    val sources: Map<CauseSource, Int>
        get() = standardSources

    /** The code of this cause for an error that came from [source]. */
    fun code(source: CauseSource): CauseCode = CauseCode(this, source)
}
