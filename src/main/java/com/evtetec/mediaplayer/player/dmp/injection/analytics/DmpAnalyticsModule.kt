/*
 * Supplies the analytics objects that need construction logic rather than a plain binding: the
 * action tracker that forwards to a courier, the device information, and the tracker config
 * manager.
 */
package com.evtetec.mediaplayer.player.dmp.injection.analytics

import android.app.Application

import com.evtetec.common.DeviceInformationContext
import com.evtetec.common.DeviceInformationTelxBuilderContext
import com.evtetec.courier.Courier
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.analytics.app.configurator.TrackerConfigManagement
import com.solrotix.disney.media.player.analytics.actions.AnalyticsActionTracker

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
class DmpAnalyticsModule {

    /**
     * The courier comes from the node qualified as the DMP media player courier, so every tracked
     * action is sent through that one courier.
     */
    @Provides
    fun provideAnalyticsTracker(
        @CourierNode("COURIER_MEDIA_PLAYER_DMP") courier: Courier
    ): AnalyticsActionTracker = DmpAnalyticsTracker(courier)

    /**
     * With no scope annotation, every injection of DeviceInformationContext builds the device
     * information again from the application.
     */
    @Provides
    fun provideDeviceInformationContext(
        application: Application
    ): DeviceInformationContext = DeviceInformationTelxBuilderContext(application).build()

    /**
     * The return type is inferred as TrackerConfigManagement, which is the type Dagger binds it
     * under.
     */
    @Provides
    fun provideTrackerConfigManagement(
        coroutineDispatcher: CoroutineDispatcher,
        coroutineScope: CoroutineScope
    ) = TrackerConfigManagement(coroutineDispatcher, coroutineScope)
}
