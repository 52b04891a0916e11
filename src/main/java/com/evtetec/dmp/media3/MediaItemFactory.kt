/*
 * Builds, suspending, a MediaItemPayload for given media parameters and session ID, or throws when
 * the media is unavailable or not found.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.service.NotFoundException

internal interface MediaItemFactory {

    @Throws(MediaItemUnavailableException::class, NotFoundException::class)
    suspend fun mediaItem(
        parameters: PlaybackSession.MediaParameters,
        playbackSessionId: String
    ): MediaItemPayload
}
