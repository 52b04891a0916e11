/*
 * Keeps the media item and playlist last handed to the player adapter, so later calls can act on
 * them without being passed them again. Both public prepare overloads and the CDN fallback go
 * through the private prepare, which records the pair and then calls the adapter. The fallback and
 * the stream sample read that pair back and do nothing until a prepare has run. Release clears
 * neither value.
 */
package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.AbstractPlaybackSession
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.PlaybackEndCause
import com.jalnovo.sdk.media.PlaybackError
import com.jalnovo.sdk.media.adapters.PlayerAdapter
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * The SDK's playback session over a player adapter: each prepare hands the adapter the item's
 * playlist within a new transaction, a CDN fallback prepares the current item again from the
 * playlist's next source, a stream sample is taken from the adapter's metrics, and a release
 * takes the adapter's listeners off.
 */
internal class DefaultPlaybackSession(
    private val playerAdapter: PlayerAdapter,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val errorManager: ErrorManager,
    private val streamSampler: StreamSampler
) : AbstractPlaybackSession() {

    /**
     * Set only by the private prepare, so it stays null until the first prepare.
     */
    override var currentMediaItem: MediaItem? = null
        private set

    private var currentPlaylist: MediaItemPlaylist? = null

    /**
     * Starts true, and only release changes it, to false.
     */
    override var isInitialized: Boolean = true
        private set

    /**
     * Always prepares the item's default playlist and returns it, with a null start time.
     */
    override fun prepare(mediaItem: MediaItem): MediaItemPlaylist =
        mediaItem.defaultPlaylist.also { prepare(mediaItem, it, null) }

    /**
     * Prepares only when the default playlist has the requested type. Otherwise it returns null
     * and leaves the current item, the current playlist and the adapter untouched.
     */
    override fun prepare(
        mediaItem: MediaItem,
        playlistType: PlaylistType,
        extraData: Map<String, Any>?,
        artificialDelayDuration: Int?,
        startTimeMillis: Long?
    ): MediaItemPlaylist? =
        mediaItem.defaultPlaylist.takeIf { it.playlistType == playlistType }
            ?.also { prepare(mediaItem, it, startTimeMillis) }

    /**
     * Returns false when nothing has been prepared or withoutActiveSource yields null. Otherwise
     * the reduced playlist becomes the current one, so a second fallback starts from it rather
     * than from the original.
     */
    override fun prepareWithCdnFallback(startTimeMillis: Long?): Boolean {
        val mediaItem = currentMediaItem ?: return false
        val playlist = currentPlaylist?.withoutActiveSource() ?: return false
        prepare(mediaItem, playlist, startTimeMillis)
        return true
    }

    /**
     * The metrics are read from the adapter at the moment of this call.
     */
    override fun collectStreamSample() {
        val mediaItem = currentMediaItem ?: return
        val playlist = currentPlaylist ?: return
        streamSampler.sample(mediaItem, playlist, playerAdapter.playbackMetrics)
    }

    override fun release(
        cause: PlaybackEndCause,
        playbackError: PlaybackError?,
        exception: Throwable?,
        errorDetail: String?,
        errorMessage: String?,
        bookmarkPosition: Long?,
        bookmarkTimeUnit: TimeUnit?
    ) {
        // The flag is cleared before the adapter's listeners are removed.
        isInitialized = false
        playerAdapter.clean()
    }

    /**
     * Each prepare takes a new transaction from the provider. Only an OnlineMediaItem supplies a
     * preferred DRM scheme; any other item passes null.
     */
    private fun prepare(mediaItem: MediaItem, playlist: MediaItemPlaylist, startTimeMillis: Long?) {
        currentMediaItem = mediaItem
        currentPlaylist = playlist
        playerAdapter.onPrepared(
            mediaItem,
            playlist,
            transactionProvider.get(),
            (mediaItem as? OnlineMediaItem)?.preferredDrmScheme,
            errorManager,
            startTimeMillis
        )
    }
}
