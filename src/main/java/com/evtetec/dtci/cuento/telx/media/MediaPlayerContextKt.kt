/*
 * Declares file-private string constants for player names, orientations and placeholder values,
 * and the JvmName annotation fixes the generated Java class name.
 */
@file:JvmName("MediaPlayerContextKt")

package com.evtetec.dtci.cuento.telx.media

private const val UNIFIED_TMS = "Unified_TMS"

private const val EXOPLAYER = "ExoPlayer"

private const val PORTRAIT = "portrait"

private const val LANDSCAPE = "landscape"

private const val NONE = "none"

private const val UNIFIED_PLAYER = "unifiedplayer"

private const val FULLSCREEN = "fullscreen"

private const val NA = "NA"
