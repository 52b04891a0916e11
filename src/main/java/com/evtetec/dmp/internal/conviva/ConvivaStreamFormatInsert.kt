package com.evtetec.dmp.internal.conviva

import android.net.Uri
import com.evtetec.dmp.PlaybackSessionEvent.ProfileEvent

/**
 * The stream format insert that Conviva reports in front of the stream URL's host: the video
 * codec and range, then the audio codec and channels, for example "hvc1-PQ.ec-3-6." for
 * "https://cdn.example/x.m3u8", which becomes "https://hvc1-PQ.ec-3-6.cdn.example/x.m3u8".
 */
internal object ConvivaStreamFormatInsert {

    /**
     * A part with no codec is left out. The insert is empty when neither part writes more than
     * [INSERT_PREFIX_LENGTH] characters, and when there is no Conviva session data to report it
     * to.
     */
    fun getStreamFormatInsert(profileEvent: ProfileEvent, convivaSessionData: ConvivaSessionData?): String {
        if (convivaSessionData == null) return ""
        val insertBuilder = StringBuilder()
        if (profileEvent.videoCodec.isNotBlank()) {
            insertBuilder.append(profileEvent.videoCodec)
            if (profileEvent.videoRange.isNotBlank()) {
                insertBuilder.append("-").append(profileEvent.videoRange)
            }
        }
        if (profileEvent.audioCodec.isNotBlank()) {
            // A "." separates the audio part only when the video part wrote something.
            if (insertBuilder.length > INSERT_PREFIX_LENGTH) {
                insertBuilder.append(".")
            }
            insertBuilder.append(profileEvent.audioCodec)
            if (profileEvent.channels.isNotBlank()) {
                insertBuilder.append("-").append(profileEvent.channels)
            }
        }
        if (insertBuilder.length > INSERT_PREFIX_LENGTH) {
            insertBuilder.append(".")
            return insertBuilder.toString()
        }
        return ""
    }

    /**
     * The stream URL with this insert in front of its host, or null when there is no stream URL or
     * the insert is blank.
     */
    fun String.spliceFormatInsertToStreamUrl(streamUri: Uri?): String? {
        if (isBlank()) return null
        return streamUri
            ?.buildUpon()
            ?.authority(this + streamUri.authority)
            ?.toString()
    }

    private const val INSERT_PREFIX_LENGTH = 3
}
