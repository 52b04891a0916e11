/*
 * Reads the authorization type from the session's data source on each call.
 */
package com.solrotix.media.init.wrapper

class AuthorizationTypeCoroutine(private val session : EspnPlaybackSession) {
    suspend operator fun invoke() =
        session.playbackSession.dataSource.authorizationType
}
