package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope

import javax.inject.Inject
import javax.inject.Provider

/**
 * A provider that supplies the [PlaybackSession.MediaParameters] that have been set on it; otherwise it will supply
 * null.
 */
@PlaybackSessionScope
class MediaParametersProvider @Inject constructor() : Provider<PlaybackSession.MediaParameters?> {
    /**
     * Holds one value per playback session scope and stays null until assigned, so callers of get
     * must handle null.
     */
    var mediaParameters: PlaybackSession.MediaParameters? = null

    override fun get(): PlaybackSession.MediaParameters? = mediaParameters
}
