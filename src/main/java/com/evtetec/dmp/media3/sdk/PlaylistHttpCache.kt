/*
 * Holds the helpers that decide and key what the playlist HTTP cache stores. Paths ending in a
 * known media-segment extension can be excluded, and a `max-age` value is read from a
 * Cache-Control header. Playlist URLs are reduced to a path key that is rebuilt on the fixed
 * `cache.local` host, so the key is the same whatever the origin host.
 */
package com.evtetec.dmp.media3.sdk

import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Base of every override URL built by `playlistCacheOverrideUrl`.
 */
internal const val CACHE_OVERRIDE_SCHEME_HOST = "http://cache.local"

private const val MAX_CACHEABLE_BODY_BYTES = 1048576

private const val MIN_CACHEABLE_MAX_AGE_SECONDS = 30L

private val MAX_AGE_REGEX by lazy { Regex("""max-age\s*=\s*(\d+)""", RegexOption.IGNORE_CASE) }

private val UNCACHEABLE_MEDIA_EXTENSIONS =
    setOf(
        "mp4",
        "m4v",
        "fmp4",
        "m4s",
        "ts",
        "m2ts",
        "webm",
        "mkv",
        "mpeg",
        "mpg",
        "mp4a",
        "m4a",
        "aac",
        "ac3",
        "ec3",
        "eac3",
        "ddp",
        "mp3",
        "opus",
        "ogg",
        "oga",
        "atmos",
        "wav",
        "flac"
    )

@Suppress("ReturnCount")
internal fun isUncacheableByPath(encodedPath: String): Boolean {
    val normalizedPath = encodedPath.lowercase(Locale.ROOT)
    // The match ignores case and needs the dot: "/a/seg.M4S" matches, while "/a/master.m3u8" and
    // "/a/ts" do not.
    return UNCACHEABLE_MEDIA_EXTENSIONS.any { normalizedPath.endsWith(".$it") }
}

@Suppress("ReturnCount")
internal fun parseMaxAgeSeconds(cacheControl: String?): Long? {
    if (cacheControl.isNullOrBlank()) return null
    // For "public, max-age=60" the first capture group is "60", which gives 60; a number too large
    // for Long gives null.
    val value = MAX_AGE_REGEX.find(cacheControl)?.groupValues?.getOrNull(1) ?: return null
    return value.toLongOrNull()
}

fun playlistCacheKeyFromUrl(url: HttpUrl): String {
    // The first decoded path segment is dropped, so "/v1/a/b.m3u8" gives "a/b.m3u8".
    return url.pathSegments.drop(1).joinToString("/")
}

fun playlistCacheOverrideUrl(pathKey: String): HttpUrl? {
    return "$CACHE_OVERRIDE_SCHEME_HOST/$pathKey".toHttpUrlOrNull()
}
