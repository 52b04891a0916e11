/*
 * Tells Dagger which concrete class to hand out when the media player's analytics code asks for
 * one of its interfaces. Each @Binds method takes an implementation and returns the interface it
 * fulfils. Dagger writes no body for these methods and passes that same object through, so each
 * parameter class must itself be injectable.
 */
package com.evtetec.mediaplayer.player.dmp.injection.analytics

import com.solrotix.disney.media.player.analytics.actions.ActionHandler
import com.solrotix.disney.media.player.analytics.actions.AnalyticsActionHandler
import com.solrotix.disney.media.player.analytics.PlaybackEventRouter
import com.solrotix.disney.media.player.analytics.PlaybackAnalyticsManager
import com.solrotix.disney.media.player.analytics.SessionEventHandler
import com.solrotix.disney.media.player.analytics.PlaybackAnalytics
import com.solrotix.disney.media.player.analytics.providers.AnalyticsTrackerProvider
import com.solrotix.disney.media.player.analytics.providers.DefaultAnalyticsBrokerProvider
import com.solrotix.disney.media.player.analytics.providers.DefaultAnalyticsTrackerProvider
import com.solrotix.disney.media.player.analytics.providers.AnalyticsBrokerProvider
import com.solrotix.disney.media.player.analytics.trackers.AiringVideoTracker
import com.solrotix.disney.media.player.analytics.trackers.AiringAnalyticsTracker
import com.solrotix.disney.media.player.analytics.trackers.VodAnalyticsTracker
import com.solrotix.disney.media.player.analytics.trackers.VideoTracker

import dagger.Binds

interface DmpAnalyticsBindingModule {
    /**
     * Requests for ActionHandler receive the AnalyticsActionHandler instance. Dagger rejects a
     * binding whose parameter type is not a subtype of its return type.
     */
    @Binds
    fun bindAnalyticsActionManager(
        analyticsActionManager: AnalyticsActionHandler
    ): ActionHandler

    @Binds
    fun bindAnalyticsAiringSessionEventTracker(eventTracker: AiringVideoTracker): VideoTracker

    @Binds
    fun bindAnalyticsBrokerProvider(analyticsBrokerProvider: DefaultAnalyticsBrokerProvider): AnalyticsBrokerProvider

    @Binds
    fun bindAnalyticsMultiviewSessionEventTracker(eventTracker: AiringAnalyticsTracker): VideoTracker

    /**
     * Dagger matches bindings by type alone, so parameter names such as
     * analyticsSessionEventHandler have no effect on what gets injected.
     */
    @Binds
    fun bindAnalyticsSessionEventHandler(analyticsSessionEventHandler: PlaybackEventRouter): SessionEventHandler

    @Binds
    fun bindAnalyticsSessionManager(analyticsSessionManager: PlaybackAnalyticsManager): PlaybackAnalytics

    @Binds
    fun bindAnalyticsTrackerProvider(analyticsTrackerProvider: DefaultAnalyticsTrackerProvider): AnalyticsTrackerProvider

    @Binds
    fun bindAnalyticsVodSessionEventTracker(eventTracker: VodAnalyticsTracker): VideoTracker
}
