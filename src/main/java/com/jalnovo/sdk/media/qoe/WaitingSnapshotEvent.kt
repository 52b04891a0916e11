package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Emitted when the player stalls waiting for buffer data; the event type is fixed as waiting, and
 * only bufferType is added to the shared snapshot fields.
 */
@JsonClass(generateAdapter = true)
@Keep
data class WaitingSnapshotEvent(
    /**
     * The type of buffer the player was waiting on.
     */
    val bufferType: BufferType,
    /**
     * Timestamp of the event, in milliseconds.
     */
    override val millisecondTimestamp: Long,
    /**
     * Length of the video buffer when the player was waiting.
     */
    override val videoBufferLength: Int,
    /**
     * Length of the audio buffer when the player was waiting.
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
     * Declared in the body so serialization skips it and it cannot vary by instance.
     */
    override val eventName: SnapshotEventType = SnapshotEventType.waiting
}
