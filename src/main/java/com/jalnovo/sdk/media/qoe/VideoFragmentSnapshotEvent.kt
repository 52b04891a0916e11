package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Snapshot of one video fragment download; Moshi generates its adapter, and eventName is fixed
 * rather than read from JSON, so every instance reports the same event type.
 */
@JsonClass(generateAdapter = true)
@Keep
data class VideoFragmentSnapshotEvent(
    val videoFragmentMetadata: VideoFragmentMetadata,
    override val downloadMetadata: DownloadMetadata,
    override val fragmentType: SnapshotFragmentType,
    /**
     * Timestamp of the event, in milliseconds.
     */
    override val millisecondTimestamp: Long,
    /**
     * Length of the video buffer.
     */
    override val videoBufferLength: Int,
    /**
     * Length of the audio buffer.
     */
    override val audioBufferLength: Int,
    /**
     * Current playhead position of the player.
     */
    override val playheadPosition: Long,
    /**
     * PQM decision data, if any.
     */
    override val pqmDecisionData: PqmDecisionData?
) : SnapshotEvent {
    /**
     * Declared in the body, not the constructor, so the adapter neither reads nor writes it.
     */
    override val eventName: SnapshotEventType = SnapshotEventType.qosFragment
}
