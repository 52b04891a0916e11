package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.PlaybackContext
import java.util.UUID

/**
 * A media item fetched from the media service: the payload it answered with, the descriptor and
 * playlist type it was asked for, the id of the transaction that fetched it, the playback context
 * and the payload's ad insertion.
 */
class OnlineMediaItem internal constructor(
    internal val payload: MediaPayload,
    override val descriptor: MediaDescriptor,
    val playlistType: PlaylistType,
    val transactionId: UUID,
    override val playbackContext: PlaybackContext?,
    internal val insertion: Insertion?
) : MediaItem
