/*
 * Value record for one text track: numeric id, uri, name, optional language and boolean flags.
 */
package com.evtetec.dmp.rust

/**
 * Only language may be null; characteristics is a single String.
 */
public data class MediaXTextTrack(
    public val id: kotlin.Int,
    public val uri: kotlin.String,
    public val name: kotlin.String,
    public val language: kotlin.String?,
    public val isDefault: kotlin.Boolean,
    public val autoSelect: kotlin.Boolean,
    public val isForced: kotlin.Boolean,
    public val characteristics: kotlin.String,
    public val isVisible: kotlin.Boolean,
    public val isCc: kotlin.Boolean,
    public val isSdh: kotlin.Boolean,
)
