/*
 * Builds the OkHttp client used for playback and supplies builder extensions that add a playlist
 * disk cache or timeouts. `buildPlaybackOkHttpClient` returns a finished client that only has the
 * event listener factory, so the extensions have to be applied to an `OkHttpClient.Builder`.
 * `withPlaylistCache` wires a cache, a `CacheKeyInterceptor` as an application interceptor and a
 * `FileInterceptor` as a network interceptor together, or adds none of them.
 */
package com.evtetec.dmp.media3.sdk

import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

private const val PLAYLIST_CACHE_SUBDIR = "playlist_cache"

/**
 * 10 MiB, which is 10 * 1024 * 1024 = 10,485,760 bytes, before OkHttp evicts entries.
 */
private const val PLAYLIST_CACHE_MAX_SIZE = 10L * 1024L * 1024L

fun buildPlaybackOkHttpClient(
    okHttpEventListenerFactory: OkHttpEventListenerFactory
): OkHttpClient {
    return OkHttpClient.Builder()
        .eventListenerFactory(okHttpEventListenerFactory)
        .build()
}

fun OkHttpClient.Builder.withPlaylistCache(
    cacheDirProvider: () -> File?
): OkHttpClient.Builder {
    // When the provider yields null, the builder is returned unchanged, with no cache and neither
    // interceptor.
    val baseDir = cacheDirProvider() ?: return this
    return cache(Cache(File(baseDir, PLAYLIST_CACHE_SUBDIR), PLAYLIST_CACHE_MAX_SIZE))
        .addInterceptor(CacheKeyInterceptor())
        .addNetworkInterceptor(FileInterceptor())
}

fun OkHttpClient.Builder.withTimeouts(
    timeouts: PlaybackNetworkTimeouts
): OkHttpClient.Builder {
    // The connect, read and write limits apply to single phases, while the call timeout bounds the
    // whole call from start to finish.
    return connectTimeout(timeouts.connectTimeoutMs, TimeUnit.MILLISECONDS)
        .readTimeout(timeouts.readTimeoutMs, TimeUnit.MILLISECONDS)
        .writeTimeout(timeouts.writeTimeoutMs, TimeUnit.MILLISECONDS)
        .callTimeout(timeouts.completionTimeoutMs, TimeUnit.MILLISECONDS)
}
