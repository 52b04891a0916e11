/*
 * Reads the player version from the session's playback session, calls LogTag.makeLogTag with the
 * session, then returns the version.
 */
package com.solrotix.media.init.wrapper

import com.solrotix.logging.LogTag

class PlayerVersionCoroutine(private val session : EspnPlaybackSession) {
    suspend operator fun invoke(): String {
        val response = session.playbackSession.playerVersion
        LogTag.makeLogTag(session)
        return response
    }
}
