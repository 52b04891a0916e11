/*
 * Kinds of audio track that AudioMetadata reports in playlistAudioTrackType.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class AudioTrackType {
    descriptive,
    primary,
    unknown
}
