package com.jalnovo.sdk.media.qoe

/**
 * One event of a playback snapshot (see [PlaybackSnapshotEventData.snapshotEvents]). Only the
 * fragment events carry download metadata and a fragment type.
 */
interface SnapshotEvent {
    val eventName: SnapshotEventType
    val millisecondTimestamp: Long
    val videoBufferLength: Int
    val audioBufferLength: Int
    val playheadPosition: Long
    val pqmDecisionData: PqmDecisionData?
    val downloadMetadata: DownloadMetadata?
        get() = null
    val fragmentType: SnapshotFragmentType?
        get() = null
}
