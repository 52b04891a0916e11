/*
 * Records one audio fragment snapshot: its codec metadata plus the download, buffer, timing and
 * playhead fields that SnapshotEvent requires.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AudioFragmentSnapshotEvent(
    val audioFragmentMetadata: AudioFragmentMetadata,
    override val downloadMetadata: DownloadMetadata,
    override val fragmentType: SnapshotFragmentType,
    override val millisecondTimestamp: Long,
    override val videoBufferLength: Int,
    override val audioBufferLength: Int,
    override val playheadPosition: Long,
    override val pqmDecisionData: PqmDecisionData?
) : SnapshotEvent {
    /**
     * Declared in the body, so the adapter neither reads nor writes it, and every instance reports
     * qosFragment.
     */
    override val eventName = SnapshotEventType.qosFragment
}
