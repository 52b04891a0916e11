/*
 * Holds the session's playback state, which starts as Created and can be reassigned, and returns
 * its current value to whatever injects this Provider.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope

import javax.inject.Inject
import javax.inject.Provider

@PlaybackSessionScope
internal class PlaybackSessionStateProvider @Inject constructor() :
    Provider<PlaybackSessionState> {
    var playbackSessionState: PlaybackSessionState = PlaybackSessionState.Created

    override fun get(): PlaybackSessionState = playbackSessionState
}
