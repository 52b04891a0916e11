/*
 * Pairs each decoder failure category with a reported Cause and a fixed detail token. Every
 * entry's token repeats its own name except GENERIC, whose token is DECODER_FAILURE.
 */
package com.evtetec.dmp.media3.util

import com.evtetec.dmp.internal.util.Cause

internal enum class DecoderFailureReason(
    val cause: Cause,
    val detailToken: String,
) {
    /**
     * GENERIC is the only entry mapped to the broad media-processing cause rather than a
     * decoder-specific one.
     */
    GENERIC(
        cause = Cause.MEDIA_PROCESSING_ERROR,
        detailToken = "DECODER_FAILURE",
    ),
    NO_SUITABLE_DECODER(
        cause = Cause.NO_SUITABLE_DECODER,
        detailToken = "NO_SUITABLE_DECODER",
    ),
    DECODER_QUERY_FAILED(
        cause = Cause.DECODER_QUERY_FAILED,
        detailToken = "DECODER_QUERY_FAILED",
    ),
    RESOURCE_EXHAUSTION(
        cause = Cause.DECODER_RESOURCE_EXHAUSTION,
        detailToken = "RESOURCE_EXHAUSTION",
    ),
    SECURE_DECODER_FAILED(
        cause = Cause.SECURE_DECODER_FAILED,
        detailToken = "SECURE_DECODER_FAILED",
    ),
    SURFACE_LIFECYCLE(
        cause = Cause.DECODER_SURFACE_LIFECYCLE,
        detailToken = "SURFACE_LIFECYCLE",
    ),
    CONFIG_MISMATCH(
        cause = Cause.DECODER_CONFIG_MISMATCH,
        detailToken = "CONFIG_MISMATCH",
    ),
    RUNTIME_DECODE_FAILED(
        cause = Cause.DECODER_RUNTIME_FAILED,
        detailToken = "RUNTIME_DECODE_FAILED",
    ),
}
