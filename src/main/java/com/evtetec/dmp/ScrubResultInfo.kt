package com.evtetec.dmp

/**
 * Property bag used when testing a seek
 */
data class ScrubResultInfo(
    val expectedSeekResult: SeekResult,
    val expectedBreak: BreakInfo?
)
