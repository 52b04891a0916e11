/*
 * Describes the active timed text rendition: its name, an optional language and a music-and-sound
 * flag.
 */
package com.evtetec.dmp

public data class TimedTextCurrentInfo(
    val name: String,
    val language: String?,
    val describesMusicAndSound: Boolean
)
