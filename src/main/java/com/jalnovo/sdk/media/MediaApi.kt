package com.jalnovo.sdk.media

import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.Presentation
import com.jalnovo.sdk.media.adapters.PlayerAdapter
import io.reactivex.Single

/**
 * The SDK's media API: fetches a playable item for a descriptor and the BIF thumbnails of an item.
 */
interface MediaApi {

    /**
     * Fetches the item that the descriptor names, online or, when it was downloaded, offline.
     */
    suspend fun fetch(descriptor: MediaDescriptor): MediaItem

    /**
     * The BIF thumbnail sets of the item, one for each resolution that the server offers.
     */
    suspend fun getBifThumbnailSets(mediaItem: MediaItem): List<BifThumbnailSet>

    /**
     * Downloads the BIF file of one presentation and returns the path of the local file.
     */
    suspend fun getBifThumbnail(presentation: Presentation): String

    /**
     * Makes the context of one playback under [options], with a new playback session id.
     */
    fun initializePlaybackContext(options: PlaybackContextOptions): Single<PlaybackContext>

    /**
     * Fetches the item that the descriptor names within [playbackContext], whose playback
     * session id the media service is told.
     */
    fun fetch(descriptor: MediaDescriptor, playbackContext: PlaybackContext): Single<MediaItem>

    /**
     * A new playback session that plays its items through [playerAdapter].
     */
    fun createPlaybackSession(playerAdapter: PlayerAdapter): PlaybackSession
}
