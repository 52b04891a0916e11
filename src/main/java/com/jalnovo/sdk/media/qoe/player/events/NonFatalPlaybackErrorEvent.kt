/*
 * Describes a playback error raised as non-fatal. It holds the error, its level, the application
 * context and optional detail text. adMetadata may be null when no ad data applies.
 */
package com.jalnovo.sdk.media.qoe.player.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalnovo.sdk.media.qoe.ApplicationContext
import com.jalnovo.sdk.media.qoe.ErrorLevel
import com.jalnovo.sdk.media.qoe.PresentationType
import com.jalnovo.sdk.media.qoe.QoePlaybackError

data class NonFatalPlaybackErrorEvent(
    val error: QoePlaybackError,
    val errorLevel: ErrorLevel,
    val errorDetail: String?,
    val applicationContext: ApplicationContext,
    val adMetadata: AdMetadata?,
    // Optional PresentationType override; null when none is given.
    val presentationTypeOverride: PresentationType? = null
)
