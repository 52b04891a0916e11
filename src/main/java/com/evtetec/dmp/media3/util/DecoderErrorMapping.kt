package com.evtetec.dmp.media3.util

import com.evtetec.dmp.internal.util.CauseCode

/**
 * Mapped cause information attached to a decoder failure.
 */
data class DecoderErrorMapping(
    val causeCode: CauseCode,
    val detail: String,
)
