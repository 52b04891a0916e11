package com.evtetec.dmp.media3.util

import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType

/**
 * Bundle describing how a Media3 [androidx.media3.common.PlaybackException] should be surfaced.
 */
internal data class PlaybackErrorMapping(
    val errorType: ErrorType,
    val causeCode: CauseCode,
    val nativeMessage: String,
)
