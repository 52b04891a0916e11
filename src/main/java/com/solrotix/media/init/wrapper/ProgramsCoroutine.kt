/*
 * Reads the programs from the session's data source on each call.
 */
package com.solrotix.media.init.wrapper

class ProgramsCoroutine(private val session : EspnPlaybackSession) {
    suspend operator fun invoke() =
        session.playbackSession.dataSource.programs
}
