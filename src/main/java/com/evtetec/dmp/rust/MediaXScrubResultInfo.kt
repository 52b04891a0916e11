/*
 * Pairs an expected MediaXSeekResult with a MediaXBreakInfo that may be null.
 */
package com.evtetec.dmp.rust

public data class MediaXScrubResultInfo(
    public val expectedSeekResult: MediaXSeekResult,
    public val expectedBreak: MediaXBreakInfo?,
)
