/*
 * Callbacks reporting that playback started, paused, finished, or failed.
 */
package com.jalnovo.sdk.media.adapters

interface PlaybackEventListener {
    fun onPlay()
    fun onPause()
    fun onPlayedToCompletion()
    fun onException(throwable: Throwable)
}
