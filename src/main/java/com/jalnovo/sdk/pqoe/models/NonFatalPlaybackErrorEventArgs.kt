/*
 * Carries a non-fatal playback error with its level, an optional detail string and the application
 * and playback contexts.
 */
package com.jalnovo.sdk.pqoe.models

data class NonFatalPlaybackErrorEventArgs(val applicationContext: ApplicationContext, val error: QoePlaybackError, val errorDetail: String?, val errorLevel: ErrorLevel, val playbackContext: CommonPlaybackContext)
