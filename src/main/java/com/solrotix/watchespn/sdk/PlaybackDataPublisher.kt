/*
 * Adapts the session's analytics callback to the PlaybackPublisher interface and reads each
 * playback value at the moment its property is accessed. Every getter goes through the shared
 * PublisherDataProviders, so the publisher reports whatever the callback returns at that time. If
 * the callback reference is null, the optional values come back as null.
 */
package com.solrotix.watchespn.sdk

import com.solrotix.analytics.app.publisher.PlaybackPublisher

/**
 * Yields 0 when no position is obtained, because currentPosition must produce a non-null Long.
 */
private fun currentPositionOf(providers: PublisherDataProviders) = providers.analyticsCallback?.currentPosition() ?: 0L

internal class PlaybackDataPublisher(private val providers: PublisherDataProviders) : PlaybackPublisher {

    /**
     * Each read returns a new lambda, and the position is fetched only when that lambda is
     * invoked, not when the property is read.
     */
    override val currentPosition: () -> Long
        get() = { currentPositionOf(providers) }

    override val screen: String?
        get() = providers.analyticsCallback?.screen()

    override val startType: String?
        get() = providers.analyticsCallback?.startType()

    override val sourceApplication: String?
        get() = providers.analyticsCallback?.sourceApplication()

    override val videoFrameRate: Int?
        get() = providers.analyticsCallback?.videoFramerate()

    override val videoType: String?
        get() = providers.analyticsCallback?.videoType()

    override val closedCaptioningEnabled: Boolean?
        get() = providers.analyticsCallback?.closedCaptioningEnabled()

    override val isChromecasting: Boolean?
        get() = providers.analyticsCallback?.isChromecasting()

    override val duration: Long?
        get() = providers.analyticsCallback?.duration()

    override val endCardSecondsRemaining: Int?
        get() = providers.analyticsCallback?.endCardSecondsRemaining()

    override val playerOrientation: String?
        get() = providers.analyticsCallback?.playerOrientation()

    override val resumed: Boolean?
        get() = providers.analyticsCallback?.resumed()

    override val playLocation: String?
        get() = providers.analyticsCallback?.playLocation()

    override val playbackOption: String?
        get() = providers.analyticsCallback?.playbackOption()

    override val tilePlacement: String?
        get() = providers.analyticsCallback?.tilePlacement()

    override val customMetaData: Map<String, String>?
        get() = providers.analyticsCallback?.customMetadata()
}
