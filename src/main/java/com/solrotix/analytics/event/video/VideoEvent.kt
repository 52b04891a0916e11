package com.solrotix.analytics.event.video

import com.solrotix.analytics.event.core.AnalyticsEventData

/**
 * Closed set of airing playback events, each carrying the airing's load data and metadata, so the
 * trackers that receive them can describe the video without asking the player again.
 */
sealed class VideoEvent : AnalyticsEventData {
    abstract val video: VideoLoadData
    abstract val metadata: AiringMetadata

    data class VideoLoad(
        val sessionType: SessionType,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    data class VideoPlay(
        val sessionType: SessionType,
        val isHeartbeat: Boolean,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    data class PlaybackPause(
        val sessionType: SessionType,
        val isHeartbeat: Boolean,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    /**
     * The start of a rebuffer, the counterpart of [VideoBufferStop]. The analytics sinks handle it;
     * no airing tracker of the player raises it yet.
     */
    data class VideoBufferStart(
        val sessionType: SessionType,
        val isHeartbeat: Boolean,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    data class VideoBufferStop(
        val sessionType: SessionType,
        val isHeartbeat: Boolean,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    data class VideoSeekStart(
        val sessionType: SessionType,
        val isHeartbeat: Boolean,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    data class VideoSeekStop(
        val sessionType: SessionType,
        val isHeartbeat: Boolean,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    /**
     * length is null when the break has no known duration.
     */
    data class VideoBreakStart(
        val sessionType: SessionType,
        val breakNumber: Long,
        val length: Long?,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    data class VideoBreakEnd(
        val sessionType: SessionType,
        val breakNumber: Long,
        val length: Long?,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    data class VideoBreakContentStart(
        val sessionType: SessionType,
        val assetId: String,
        val name: String,
        val breakNumber: Long,
        val length: Long,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    data class VideoBreakContentEnd(
        val sessionType: SessionType,
        val breakNumber: Long,
        val length: Long,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    data class VideoStateStart(
        val stateName: String,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    data class VideoStateEnd(
        val stateName: String,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    /**
     * text is the raw timed-metadata payload, such as a Nielsen watermark.
     */
    data class VideoTimedMetadata(
        val sessionType: SessionType,
        val text: String,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    /**
     * The stream shows nothing: the sinks reset their measurement. No airing tracker of the player
     * raises it yet.
     */
    data class Blank(
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    /**
     * The stream is idle in a segment of [segmentType]. No airing tracker of the player raises it
     * yet.
     */
    data class Idle(
        val segmentType: VideoSegmentType,
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()

    /**
     * A placeholder plays in place of an ad; the sinks measure it as an ad without details. No
     * airing tracker of the player raises it yet.
     */
    data class Placeholder(
        override val video: VideoLoadData,
        override val metadata: AiringMetadata
    ) : VideoEvent()
}
