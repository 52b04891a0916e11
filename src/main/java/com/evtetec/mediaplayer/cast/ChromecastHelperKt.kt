/*
 * Builds Google Cast objects from player data. MediaData.toMediaInfo feeds its title and image
 * URLs through buildMediaMetaData, wraps the result in a ChromecastMediaInformation and hands it
 * to buildMediaInformation, which validates the duration before constructing MediaInfo.
 * createCastOptionBuilder checks the compact-view indices against the notification action list,
 * builds notification and media options from them, and returns CastOptions carrying the
 * configuration's application id, session resume and reconnection flags. mediaLoadOptions passes
 * the autoStart and seekPosition values through.
 */
@file:JvmName("ChromecastHelperKt")

package com.evtetec.mediaplayer.cast

import android.annotation.SuppressLint
import android.net.Uri
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.data.ChromecastMediaInformation
import com.evtetec.mediaplayer.data.ChromecastOptionProviderConfiguration
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.MediaPlaybackData
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.cast.j
import com.google.android.gms.common.images.WebImage
import com.google.common.base.Preconditions
import java.util.ArrayList
import org.json.JSONObject

/**
 * HLS playlist MIME type, given to every MediaData converted by toMediaInfo.
 */
private const val MIME_TYPE_VIDEO = "application/x-mpegurl"

/**
 * org.json's put drops the key when the value is null, so a null subtitle yields "{}".
 */
private fun customData(subTitle: String? = null): JSONObject {
    return JSONObject()
        .put(KEY_DESCRIPTION, subTitle)
}

private fun MediaMetadata.addImage(url: String) {
    // If creating the image throws IllegalArgumentException, it is logged and that image is
    // skipped, so metadata building still completes.
    try {
        a_4.add(WebImage(Uri.parse(url), 0, 0))
    } catch (e: IllegalArgumentException) {
        DevLog.warn(e, "Failed to create a web image to be added to chromecast. Url: $url")
    }
}

/**
 * buildMediaMetaData builds metadata associated with the media
 */
fun buildMediaMetaData(
    title: String,
    imgUrl: String? = null,
    posterImageUrl: String? = null
): MediaMetadata {
    val mediaMetaData = MediaMetadata(
        MediaMetadata.MEDIA_TYPE_MOVIE
    )
    // Type check for a string value, then store it in the metadata bundle
    MediaMetadata.f(1, MediaMetadata.KEY_STUDIO)
    mediaMetaData.b.putString(MediaMetadata.KEY_STUDIO, "")
    MediaMetadata.f(1, MediaMetadata.KEY_TITLE)
    mediaMetaData.b.putString(MediaMetadata.KEY_TITLE, title)

    // Images are added in argument order, thumbnail first and then poster; a null URL adds
    // nothing.
    imgUrl?.let {
        mediaMetaData.addImage(it)
    }

    posterImageUrl?.let {
        mediaMetaData.addImage(it)
    }

    return mediaMetaData
}

/**
 * buildMediaInformation builds MediaInfo
 */
private fun buildMediaInformation(chromecastMediaInformation: ChromecastMediaInformation): MediaInfo {
    val streamUrl = chromecastMediaInformation.streamUrl
    val tracks = chromecastMediaInformation.tracks
    val mimeType = chromecastMediaInformation.mimeType
    val mediaMetaData = chromecastMediaInformation.mediaMetadata
    // The subtitle is sent as serialized JSON; for example, "Ep 2" becomes {"description":"Ep 2"}.
    val subTitle = customData(chromecastMediaInformation.subTitle).toString()
    val durationMilliseconds = chromecastMediaInformation.durationMilliseconds
    // Negative durations are rejected except the UNKNOWN_DURATION sentinel: -5 throws, while 0,
    // which toMediaInfo uses for a missing duration, passes.
    if (durationMilliseconds < 0 && durationMilliseconds != MediaInfo.UNKNOWN_DURATION) {
        throw IllegalArgumentException("Invalid stream duration")
    }

    return MediaInfo(
        streamUrl, 1, mimeType, mediaMetaData,
        durationMilliseconds, tracks, null, subTitle, null, null,
        null, null, -1L, null, null, null, null
    )
}

/**
 * createCastOptionBuilder creates the [CastOptions] from the given configuration
 */
@SuppressLint("VisibleForTests")
fun createCastOptionBuilder(configuration: ChromecastOptionProviderConfiguration): CastOptions {
    val chromecastOptionProviderConfiguration = configuration
    val castMediaOptionsBuilder: NotificationOptions.Builder = NotificationOptions.Builder()
    // The indices are converted to an IntArray so they can be range-checked and stored as a
    // primitive array.
    val notificationActions = chromecastOptionProviderConfiguration.notificationActionsList
    val compactViewActions =
        chromecastOptionProviderConfiguration.compactViewActions.toIntArray()
    // A null action list is rejected outright, because the compact indices would have nothing to
    // point into.
    if (notificationActions == null) {
        throw IllegalArgumentException("When setting actions to null, you must also set compatActionIndices to null.")
    } else {

        // Every compact view index has to point into the actions list.
        if (compactViewActions.size > notificationActions.size) {
            // For example, four compact indices against three actions fail here, before any single
            // index is checked.
            throw IllegalArgumentException(
                "Invalid number of compat actions: ${compactViewActions.size} > ${notificationActions.size}."
            )
        } else {
            compactViewActions.forEach {
                // With three actions the valid range is 0..2, so an index of 3 or -1 throws.
                if (it < 0 || it >= notificationActions.size) {
                    throw IllegalArgumentException(
                        "Index $it in compatActionIndices out of range: [0, ${notificationActions.size - 1}]"
                    )
                }
            }
        }

        // A new ArrayList and an array copy are stored, so later changes to the configuration's
        // list do not alter the built options.
        castMediaOptionsBuilder.b = ArrayList(notificationActions)

        castMediaOptionsBuilder.c = compactViewActions.copyOf()

        castMediaOptionsBuilder.a = chromecastOptionProviderConfiguration.notificationTargetActivity
    }

    // The builder filled above produces the NotificationOptions that go into the media options.
    val castMediaOptions: NotificationOptions = castMediaOptionsBuilder.a()
    // The result of this default build is not used
    NotificationOptions.Builder().a()
    // Notification intents are routed to the Cast framework's MediaIntentReceiver by class name.
    val mediaOptions = CastMediaOptions(
        "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
        null, null, castMediaOptions, false, true
    )
    Preconditions.checkNotNull(CastOptions.s, "use Optional.orNull() instead of Optional.or(null)")
    Preconditions.checkNotNull(CastOptions.q, "use Optional.orNull() instead of Optional.or(null)")
    Preconditions.checkNotNull(CastOptions.r, "use Optional.orNull() instead of Optional.or(null)")
    // The application id, resumeSavedSession and enableReconnection come from the configuration;
    // every other argument is fixed.
    return CastOptions(
        chromecastOptionProviderConfiguration.applicationId,
        ArrayList(),
        false,
        LaunchOptions(),
        chromecastOptionProviderConfiguration.resumeSavedSession,
        mediaOptions,
        chromecastOptionProviderConfiguration.enableReconnection,
        0.05000000074505806,
        false,
        false,
        false,
        ArrayList(),
        true,
        false,
        CastOptions.q, CastOptions.r
    )
}

/**
 * It generates the media load option for chromecast
 */
fun mediaLoadOptions(mediaPlaybackData: MediaPlaybackData): j {
    // The playback data's autoStart and seekPosition are passed through unchanged.
    return j(mediaPlaybackData.autoStart, mediaPlaybackData.seekPosition)
}

/**
 * It generates MediaInfo from MediaData for chromecast
 */
fun MediaData.toMediaInfo(): MediaInfo {
    // The title serves both as its own field and as the metadata title; a null duration becomes 0L
    // so the duration check passes.
    val chromecastMediaInformation = ChromecastMediaInformation(
        title,
        buildMediaMetaData(
            title,
            thumbnailUrl,
            posterImage
        ),
        durationMilliseconds ?: 0L,
        adStreamUrl,
        MIME_TYPE_VIDEO
    )
    return buildMediaInformation(chromecastMediaInformation)
}
