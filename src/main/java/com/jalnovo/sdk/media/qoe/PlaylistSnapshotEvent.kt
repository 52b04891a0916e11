/*
 * Immutable playlist snapshot that implements SnapshotEvent and adds targetDuration; its eventName
 * is fixed for this class.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaylistSnapshotEvent(
        val targetDuration: Int,
        override val downloadMetadata: DownloadMetadata,
        override val millisecondTimestamp: Long,
        override val videoBufferLength: Int,
        override val audioBufferLength: Int,
        override val playheadPosition: Long,
        override val pqmDecisionData: PqmDecisionData?
): SnapshotEvent {
    /**
     * Declared in the body, not the constructor, which is why the adapter below neither reads nor
     * writes it.
     */
    override val eventName: SnapshotEventType = SnapshotEventType.qosPlaylist
}
