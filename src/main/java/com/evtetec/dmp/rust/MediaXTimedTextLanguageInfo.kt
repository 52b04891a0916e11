/*
 * One language entry: nullable name and language, plus selected and hasDescribesMusicAndSound
 * flags.
 */
package com.evtetec.dmp.rust

public data class MediaXTimedTextLanguageInfo(
    public val name: kotlin.String?,
    public val language: kotlin.String?,
    public val selected: kotlin.Boolean,
    public val hasDescribesMusicAndSound: kotlin.Boolean,
)
