/*
 * Current timed text by name, nullable language and describesMusicAndSound flag.
 */
package com.evtetec.dmp.rust

public data class MediaXTimedTextCurrentInfo(
    public val name: kotlin.String,
    public val language: kotlin.String?,
    public val describesMusicAndSound: kotlin.Boolean,
)
