/*
 * Turns Media3 HTTP load failures into reporting data. A PlaybackException's cause chain is
 * searched for an HttpDataSourceException, whose URI has its query and fragment cleared. Its
 * status and message are read only from InvalidResponseCodeException, and the stream type is
 * guessed from the URI path. The resulting context then yields a CauseCode chosen by status, a
 * short response string, an HttpError, or extra text appended to a native message.
 */
@file:JvmName("HttpLoadErrorContextKt")

package com.evtetec.dmp.media3.util

import android.net.Uri
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import com.evtetec.dmp.HttpError
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.CauseSource
import java.util.Locale

/**
 * Example: base X with uri u and status 404 gives "X uri=u httpStatus=404". The status part is
 * dropped when null, and the response message is never added.
 */
internal fun appendHttpContextToNative(
    baseNative: String,
    context: HttpLoadErrorContext,
): String =
    buildString {
        append(baseNative)
        append(" uri=").append(context.uri)
        context.httpStatus?.let { status ->
            append(" httpStatus=").append(status)
        }
    }

internal fun PlaybackException.extractHttpLoadErrorContext(): HttpLoadErrorContext? {
    var current: Throwable? = this
    // The walk starts at the exception itself and returns null when no link in the chain is an
    // HttpDataSourceException.
    while (current != null) {
        if (current is HttpDataSource.HttpDataSourceException) {
            return current.toHttpLoadErrorContext()
        }
        current = current.cause
    }
    return null
}

internal fun sanitizeUriForReporting(uri: android.net.Uri): String {
    val builder = uri.buildUpon().clearQuery().fragment("")
    return builder.build().toString()
}

// HLS rendition index pattern (e.g., "index_0", "index_8")
private val PLAYLIST_RENDITION_INDEX = Regex("index_\\d")

/**
 * Rules run in order: playlist, subtitle, audio, then segment. Because the path is lowercased,
 * ".M3U8" matches too. Example: "/subs/en.m4a" matches the subtitle rule before the audio rule and
 * yields SUBTITLES.
 */
internal fun inferMediaTypeFromUrl(uri: String): CauseSource {
    // A URI with no path gives an empty string, so no rule matches and UNKNOWN is returned.
    val path = android.net.Uri.parse(uri).path?.lowercase(Locale.ROOT).orEmpty()
    val lastSegment = path.substringAfterLast('/')

    when {
        lastSegment.endsWith(".m3u8") -> {
            return inferPlaylistType(lastSegment, path)
        }
        lastSegment.endsWith(".vtt") ||
            lastSegment.contains("svtt") ||
            path.contains("/subtitle") ||
            path.contains("/subs/") -> {
            return CauseSource.SUBTITLES
        }
        lastSegment.endsWith(".m4a") ||
            lastSegment.endsWith(".aac") ||
            lastSegment.endsWith(".mp4a") ||
            path.contains("/audio") -> {
            return CauseSource.AUDIO_MEDIA
        }
        lastSegment.endsWith(".mp4") ||
            lastSegment.endsWith(".m4s") ||
            lastSegment.endsWith(".ts") -> {
            return if (path.contains("/audio")) CauseSource.AUDIO_MEDIA else CauseSource.VIDEO_MEDIA
        }
    }

    return CauseSource.UNKNOWN
}

/**
 * Subtitle markers win over master naming. Example: "/x/subs/master.m3u8" yields SUBTITLES.
 */
private fun inferPlaylistType(lastSegment: String, path: String): CauseSource {
    // Check for subtitle-specific indicators
    if (lastSegment.contains("svtt") || path.contains("/subtitle") || path.contains("/subs/")) {
        return CauseSource.SUBTITLES
    }

    // Multivariant (master) playlist indicators
    val isMultivariant =
        lastSegment.contains("master") ||
            lastSegment.contains("multivariant") ||
            lastSegment == "index.m3u8" ||
            lastSegment == "playlist.m3u8" ||
            lastSegment.contains("-all-") ||
            // A "-index.m3u8" name without an index_N rendition pattern
            (lastSegment.endsWith("-index.m3u8") && !PLAYLIST_RENDITION_INDEX.containsMatchIn(lastSegment))

    // Example: "stream-index.m3u8" counts as multivariant, while "video-index_0-index.m3u8"
    // contains index_0 and counts as variant. Unmatched names such as "chunklist.m3u8" also fall
    // to VARIANT_PLAYLIST.
    return if (isMultivariant) {
        CauseSource.MULTIVARIANT_PLAYLIST
    } else {
        CauseSource.VARIANT_PLAYLIST
    }
}

/**
 * Blank response messages become null. The media type is inferred from the sanitized URI, so query
 * parameters cannot influence it.
 */
internal fun HttpDataSource.HttpDataSourceException.toHttpLoadErrorContext(): HttpLoadErrorContext {
    val invalidResponse = this as? HttpDataSource.InvalidResponseCodeException
    val sanitizedUri = sanitizeUriForReporting(dataSpec.uri)
    val status = invalidResponse?.responseCode
    val message = invalidResponse?.responseMessage?.takeIf { it.isNotBlank() }
    val source = inferMediaTypeFromUrl(sanitizedUri)
    return HttpLoadErrorContext(
        uri = sanitizedUri,
        httpStatus = status,
        responseMessage = message,
        causeSource = source,
    )
}

/**
 * Example: 403 gives AUTH_ERROR, 503 gives SERVER_ERROR, and null or 302 gives
 * UNEXPECTED_HTTP_STATUS.
 */
internal fun HttpLoadErrorContext.toCauseCode(): CauseCode {
    val cause =
        when (httpStatus) {
            401, 403 -> Cause.AUTH_ERROR
            404, 410 -> Cause.RESOURCE_NOT_FOUND
            in 500..599 -> Cause.SERVER_ERROR
            else -> Cause.UNEXPECTED_HTTP_STATUS
        }
    // Attach the media type detected from the URI
    return CauseCode(cause, causeSource)
}

/**
 * Yields, for example, "httpStatus=404 message=Not Found", only the part that is present when one
 * value is null, or an empty string when both are null.
 */
internal fun HttpLoadErrorContext.toResponseString(): String =
    buildString {
        httpStatus?.let { append("httpStatus=").append(it) }
        responseMessage?.let { message ->
            if (isNotEmpty()) append(' ')
            append("message=").append(message)
        }
    }

internal fun HttpLoadErrorContext.toHttpError(): HttpError = HttpError(responseCode = httpStatus, uri = uri)
