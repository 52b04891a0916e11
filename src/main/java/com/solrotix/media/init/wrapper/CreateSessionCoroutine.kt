/*
 * Replaces the service's current session: it releases the stored one, wraps a new delegate session
 * together with the service's dispatcher, then stores it and returns it.
 */
package com.solrotix.media.init.wrapper

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.ReleaseCause

class CreateSessionCoroutine(private val service : EspnPlaybackServiceWrapper, private val creationParameters: PlaybackSession.CreationParameters, private val mediaParameters: PlaybackSession.MediaParameters) {
    suspend operator fun invoke(): EspnPlaybackSession {
        // When no session is stored yet, nothing is released.
        service.session?.release(ReleaseCause.User, true)
        //Close the session
        val session = EspnPlaybackSession(service.delegate.createPlaybackSession(creationParameters, mediaParameters), service.dispatcher)
        // Recording it here lets the next call release it before creating another.
        service.session = session
        return session
    }
}
