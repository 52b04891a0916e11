/*
 * Describes one available timed text rendition, whether it is selected, and whether it describes
 * music and sound.
 */
package com.evtetec.dmp

public data class TimedTextLanguageInfo(
    val name: String?,
    val language: String?,
    val selected: Boolean,
    val hasDescribesMusicAndSound: Boolean
)
