package com.jalnovo.sdk.internal.media

import android.content.Context
import com.jalnovo.sdk.BifThumbnailSet
import com.jalnovo.sdk.Presentation
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.PlaybackContext
import com.jalnovo.sdk.media.PlaybackContextOptions
import com.jalnovo.sdk.media.PlaybackSession
import com.jalnovo.sdk.media.adapters.PlayerAdapter
import com.jalnovo.sdk.error.ErrorManager
import io.reactivex.Single
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle
import java.io.File
import java.security.MessageDigest
import javax.inject.Provider

/**
 * The SDK's [MediaApi] over the media service client; each call runs in a new transaction. BIF
 * files are kept in the "bif" folder of the application's cache, one file for each URL.
 */
internal class DefaultMediaApi(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val onlineMediaClient: DefaultOnlineMediaClient,
    private val context: Context,
    private val errorManager: ErrorManager,
    private val streamSampler: StreamSampler
) : MediaApi {

    /**
     * The session id is new for each playback; the platform is the configuration's.
     */
    override fun initializePlaybackContext(options: PlaybackContextOptions): Single<PlaybackContext> =
        rxSingle(Dispatchers.IO) {
            val platformId = onlineMediaClient.configurationProvider.getConfiguration(transactionProvider.get())
                .commonValues.getValue(PLATFORM_ID)
            options.toPlaybackContext(UUID.randomUUID().toString(), platformId)
        }

    override fun fetch(descriptor: MediaDescriptor, playbackContext: PlaybackContext): Single<MediaItem> =
        rxSingle(Dispatchers.IO) { onlineMediaClient.fetch(transactionProvider.get(), descriptor, playbackContext) }

    override fun createPlaybackSession(playerAdapter: PlayerAdapter): PlaybackSession =
        DefaultPlaybackSession(playerAdapter, transactionProvider, errorManager, streamSampler)

    override suspend fun fetch(descriptor: MediaDescriptor): MediaItem =
        onlineMediaClient.fetch(transactionProvider.get(), descriptor, null)

    /**
     * Only an item fetched online has thumbnail links; any other item has no sets.
     */
    override suspend fun getBifThumbnailSets(mediaItem: MediaItem): List<BifThumbnailSet> =
        (mediaItem as? OnlineMediaItem)?.let { onlineMediaClient.getBifThumbnailSets(transactionProvider.get(), it) }
            ?: emptyList()

    override suspend fun getBifThumbnail(presentation: Presentation): String {
        val directory = File(context.cacheDir, BIF_DIRECTORY).apply { mkdirs() }
        val file = File(directory, fileName(presentation.paths.first()))
        onlineMediaClient.getBifThumbnail(transactionProvider.get(), presentation, file)
        return file.absolutePath
    }

    /**
     * The SHA-256 of the URL in hex, so that each URL has its own file.
     */
    private fun fileName(url: String): String =
        MessageDigest.getInstance("SHA-256").digest(url.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) } + BIF_EXTENSION

    private companion object {
        const val BIF_DIRECTORY = "bif"
        const val BIF_EXTENSION = ".bif"
        const val PLATFORM_ID = "platformId"
    }
}
