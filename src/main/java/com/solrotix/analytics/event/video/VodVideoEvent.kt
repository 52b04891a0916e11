package com.solrotix.analytics.event.video

import com.solrotix.analytics.event.core.AnalyticsEventData

/**
 * Closed set of VOD playback events, each carrying the clip's content info and media details, so
 * the trackers that receive them can describe the clip without asking the player again.
 */
sealed class VodVideoEvent : AnalyticsEventData {
    abstract val contentInfo: VideoLoadData
    abstract val mediaInfo: VodMetadata

    data class Load(
        val sessionType: SessionType,
        override val contentInfo: VideoLoadData,
        override val mediaInfo: VodMetadata,
    ) : VodVideoEvent()

    data class Play(
        val sessionType: SessionType,
        override val contentInfo: VideoLoadData,
        override val mediaInfo: VodMetadata,
    ) : VodVideoEvent()

    data class BufferStart(
        val sessionType: SessionType,
        override val contentInfo: VideoLoadData,
        override val mediaInfo: VodMetadata,
    ) : VodVideoEvent()

    data class BufferStop(
        val sessionType: SessionType,
        override val contentInfo: VideoLoadData,
        override val mediaInfo: VodMetadata,
    ) : VodVideoEvent()

    /**
     * totalAdCount is null when the number of ads in the break is unknown.
     */
    data class BreakStart(
        val sessionType: SessionType,
        val position: Long,
        val totalAdCount: Long?,
        override val contentInfo: VideoLoadData,
        override val mediaInfo: VodMetadata,
    ) : VodVideoEvent()

    data class BreakEnd(
        val sessionType: SessionType,
        val position: Long,
        val totalAdCount: Long?,
        override val contentInfo: VideoLoadData,
        override val mediaInfo: VodMetadata,
    ) : VodVideoEvent()

    data class BreakContentStart(
        val sessionType: SessionType,
        val durationType: String,
        val adPodName: String,
        val position: Long,
        val programLength: Long,
        override val contentInfo: VideoLoadData,
        override val mediaInfo: VodMetadata,
    ) : VodVideoEvent()

    /**
     * programStart is the playback progress in milliseconds when the ad content ended.
     */
    data class BreakContentEnd(
        val sessionType: SessionType,
        val programStart: Long,
        override val contentInfo: VideoLoadData,
        override val mediaInfo: VodMetadata,
    ) : VodVideoEvent()

    data class StateStart(
        val eventType: String,
        override val contentInfo: VideoLoadData,
        override val mediaInfo: VodMetadata,
    ) : VodVideoEvent()

    data class StateEnd(
        val eventType: String,
        override val contentInfo: VideoLoadData,
        override val mediaInfo: VodMetadata,
    ) : VodVideoEvent()

    /**
     * A placeholder plays in place of an ad; the sinks measure it as an ad without details. No VOD
     * tracker of the player raises it yet.
     */
    data class Placeholder(
        override val contentInfo: VideoLoadData,
        override val mediaInfo: VodMetadata,
    ) : VodVideoEvent()

    /**
     * The placeholder or ad break ended without content: the sinks close the break and reset their
     * measurement. No VOD tracker of the player raises it yet.
     */
    data class Empty(
        override val contentInfo: VideoLoadData,
        override val mediaInfo: VodMetadata,
    ) : VodVideoEvent()
}
