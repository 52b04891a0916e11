package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent

/**
 * Factory definition to create new instance of [QoEEventData]
 */
interface QoEEventDataBuilder {
    companion object {
        /**
         * converts a long value to a playhead position
         * @param unAdjusted the long value that may be an adjusted small negative value like -100ms
         * @param isLinear indicates whether playback is Live (true), in which case -1 is returned
         * @return the adjusted value
         */
        fun adjustPlayhead(unAdjusted: Long, isLinear: Boolean): Long {
            // Branch order matters: live playback wins over any value. For example -120 maps to 0,
            // -200 maps to -1, and 5000 stays 5000.
            return when {
                isLinear -> -1L

                // Values below -150 are treated as unknown and reported as -1, the same as live.
                unAdjusted < -150L -> -1L

                // Small negatives from -150 to -2 are rounded up to 0; -1 itself passes through
                // unchanged.
                unAdjusted < -1L -> 0L

                else -> unAdjusted
            }
        }
    }

    /**
     * A map that represents data event properties.
     */
    fun data(data: Map<String, Any>): QoEEventDataBuilder

    /**
     * Unique identifier for a platform.
     */
    fun platformId(platformId: String?): QoEEventDataBuilder

    /**
     * The platform identifier.
     */
    var platformId: String?

    /**
     * The Group IDs are identifiers to slice and dice partner data using attributes such as company or account.
     */
    fun clientGroupIds(clientGroupIds: String?): QoEEventDataBuilder

    /**
     * The Group IDs are identifiers to slice and dice partner data using attributes such as marketplace or region.
     */
    fun serverGroupIds(serverGroupIds: String?): QoEEventDataBuilder

    /**
     * The playback session that the event belongs to.
     */
    var playbackSessionId: String?

    /**
     * This field is unique for playback session id.
     */
    fun playbackSessionId(playbackSessionId: String?): QoEEventDataBuilder

    /**
     * Information for pre/mid/post roll support.
     */
    fun programBoundaryInfoBlock(programBoundaryInfoBlock: String?): QoEEventDataBuilder

    /**
     * Represents the current bitrate of the video being played.
     */
    fun videoBitrate(videoBitrate: Long?): QoEEventDataBuilder

    /**
     * Every setter returns the builder so calls can be chained before build().
     */
    fun networkType(networkType: NetworkType?): QoEEventDataBuilder

    fun playbackIntent(playbackIntent: PlaybackIntent?): QoEEventDataBuilder

    fun productType(productType: ProductType?): QoEEventDataBuilder

    /**
     * Null leaves the timestamp unset; it is an Int, unlike the Long playhead.
     */
    fun monotonicTimestamp(monotonicTimestamp: Int?): QoEEventDataBuilder

    /**
     * Callers may pass values already run through adjustPlayhead, so -1 can mean live or unknown.
     */
    fun playheadPosition(playheadPosition: Long?): QoEEventDataBuilder

    /**
     * A dictionary of QoE event attributes.
     */
    fun qoe(qoe: Map<String, Any>?): QoEEventDataBuilder

    /**
     * Whether the media was fetched successfully.
     */
    fun mediaFetchSucceeded(mediaFetchSucceeded: Boolean?): QoEEventDataBuilder

    // Build utility

    fun build(): QoEEventData
}
