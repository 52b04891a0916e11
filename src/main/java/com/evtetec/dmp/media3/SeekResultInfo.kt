package com.evtetec.dmp.media3

import com.evtetec.dmp.SeekResult

/**
 * Internal data class to hold the result of a seek operation.
 */
internal data class SeekResultInfo(
    val result: SeekResult,
    val seekPosition: Long?
)
