/*
 * Adds PlaybackService extension functions that create playback or download sessions and let
 * callers leave out media parameters, which then default to null.
 */
package com.evtetec.dmp

import com.evtetec.dmp.download.DownloadSession

/**
 * Passes both arguments on unchanged and returns whatever that call returns.
 */
public fun PlaybackService.createPlaybackSession(creationParameters: PlaybackSession.CreationParameters, mediaParameters: PlaybackSession.MediaParameters? = null): PlaybackSession {
    return createPlaybackSession(creationParameters, mediaParameters)
}

public fun PlaybackService.createDownloadSession(creationParameters: PlaybackSession.CreationParameters, mediaParameters: PlaybackSession.MediaParameters? = null): DownloadSession {
    return createDownloadSession(creationParameters, mediaParameters)
}
