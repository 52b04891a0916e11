/*
 * Collects snapshot events and, on drain, hands all buffered events to the listener as one
 * PlaybackSnapshotEventData built from the playback context and the current network type. Data is
 * posted only while enabled is set. A drain that reports that playback ended turns sending off
 * after that last post. It also clears initialized and detaches the listener.
 */
package com.jalnovo.sdk.internal.media.qoe

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.logging.MonotonicTimestampProvider
import com.jalnovo.sdk.media.AnalyticsNetworkHelper
import com.jalnovo.sdk.media.PlaybackContext
import com.jalnovo.sdk.media.qoe.PlaybackSnapshotEventData
import com.jalnovo.sdk.media.qoe.SnapshotEvent
import com.jalnovo.sdk.session.SessionInfoExtension
import javax.inject.Inject
import javax.inject.Provider

internal class DefaultSnapshotEventBuffer @Inject internal constructor(private val transactionProvider: Provider<ServiceTransaction>,
                                                                       private val configurationProvider: RxConfigurationProvider,
                                                                       private val sessionInfoExtension: SessionInfoExtension,
                                                                       private val networkHelper: AnalyticsNetworkHelper,
                                                                       private val monotonicTimestampProvider: MonotonicTimestampProvider
) : SnapshotEventBuffer {
    /**
     * Exposed through the interface; drain copies it and then clears it.
     */
    override val buffer: MutableList<SnapshotEvent> = mutableListOf()

    /**
     * Reset to false when a drain reports that playback ended.
     */
    var initialized = false

    override var listener: SnapshotEventBufferListener? = null

    private var enabled = false

    /**
     * Synchronized so that concurrent drains cannot interleave the copy-and-clear of buffer or the
     * listener reset.
     */
    @Synchronized
    override fun drain(playbackContext: PlaybackContext, playbackEnded: Boolean, programBoundaryInfoBlock: String?) {
        if (enabled) {
            if (playbackEnded) {
                // Turned off before posting, so this drain is the last one that sends data.
                enabled = false
            }

            // The copy keeps the events for the posted data while the buffer starts empty for new
            // ones.
            val snapshotEvents = buffer.toMutableList()
            buffer.clear()

            // A missing pqm version or group id is sent as "0.0.0" or "-1".
            val data = PlaybackSnapshotEventData(
                    playbackMetadataSpecVersion = playbackContext.pqmVersion ?: "0.0.0",
                    playbackMetadataGroupId = playbackContext.pqmGroupId ?: "-1",
                    snapshotEvents = snapshotEvents,
                    playbackSessionId = playbackContext.playbackSessionId,
                    productType = playbackContext.productType,
                    networkType = networkHelper.currentNetworkType(),
                    contentKeys = playbackContext.contentKeys,
                    playbackDataSource = playbackContext.data,
                    sdkPlatformId = playbackContext.platformId,
                    monotonicTimestamp = monotonicTimestampProvider.timestamp,
                    playbackIntent = playbackContext.playbackIntent,
                    chromecast = true,
                    programBoundaryInfoBlock = programBoundaryInfoBlock,
            )
            // With no listener the events are still removed from the buffer and are not posted.
            listener?.postSnapshotEventData(data)
        }

        // Runs even when sending is off, so an ended playback always drops the listener.
        if (playbackEnded) {
            initialized = false
            listener = null
        }
    }
}
