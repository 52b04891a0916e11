/*
 * Turns an SDK `MediaPayload` into an `OnlineMediaItem` for a playback session. The descriptor
 * from the session parameters is used when present; otherwise one is built from a URL locator. The
 * item gets a complete playlist type, a fixed UUID, the payload's stream insertion data and a
 * playback context that holds fixed values apart from the session id and the service version.
 */
package com.evtetec.dmp.media3.sdk

import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.internal.media.MediaPayload
import com.jalnovo.sdk.internal.media.OnlineMediaItem
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.DefaultPlaybackContext
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaLocator
import com.jalnovo.sdk.media.MediaLocatorType
import com.jalnovo.sdk.media.PlaybackContext
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.qoe.ProductType
import java.util.UUID

internal fun MediaPayload.createOnlineMediaItem(
    parameters: PlaybackSession.MediaParameters,
    playbackSessionId: String
): OnlineMediaItem {
    val payload = this
    // The locator URL is the playlist if present, otherwise the shield URL, otherwise an empty
    // string, and the content identifier is unknown.
    val mediaDescriptor = parameters.playbackParameters.mediaDescriptor ?: MediaDescriptor(
        MediaLocator(
            MediaLocatorType.url,
            parameters.playbackParameters.playlist ?: parameters.playbackParameters.shieldUrl ?: ""
        ),
        ContentIdentifier.UNKNOWN
    )
    return OnlineMediaItem(
        payload,
        mediaDescriptor,
        PlaylistType.COMPLETE,
        UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"),
        playbackContext(playbackSessionId),
        payload.stream.insertion
    )
}

/**
 * Every online item is described as VOD and watched from the beginning, and it carries the session
 * id and `PlaybackService.version()`.
 */
private fun playbackContext(playbackSessionId: String): PlaybackContext {
    return DefaultPlaybackContext(
        playbackSessionId,
        ProductType.vod,
        false,
        null,
        false,
        PlaybackIntent.watchFromBeginning,
        emptyMap(),
        emptyMap(),
        null,
        true,
        emptyMap(),
        null,
        null,
        PlaybackService.version(),
        "",
        // The DMP reports PQoE and stream samples itself; offline QoE is off for an online item.
        true,
        true,
        false
    )
}
