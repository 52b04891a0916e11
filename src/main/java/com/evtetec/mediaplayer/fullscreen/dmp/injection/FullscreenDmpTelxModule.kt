/*
 * Republishes the container's Courier and BreadCrumber and creates the telemetry event builders.
 * The same Courier instance is bound twice, once under the COURIER_FULLSCREEN_PLAYER_ACTIVITY node
 * qualifier and once as the MVI parent courier. The two summary builders are fetched through a
 * ViewModelProvider on the activity, so they live in its ViewModelStore and survive configuration
 * changes. ActivityScope keeps each scoped binding to a single instance per component.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.ActivityScope
import com.evtetec.dependencyinjection.MviParentCourier
import com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides

@Module
class FullscreenDmpTelxModule {

    @Provides
    fun provideBreadCrumber(dependencies: FullscreenDmpContainerDependencies): BreadCrumber = dependencies.breadCrumber

    @Provides
    @ActivityScope
    @CourierNode(COURIER_FULLSCREEN_PLAYER_ACTIVITY)
    fun provideMediaCourier(dependencies: FullscreenDmpContainerDependencies): Courier = dependencies.courier

    /**
     * Returns the same object as provideMediaCourier, just under a different qualifier.
     */
    @Provides
    @MviParentCourier
    @ActivityScope
    fun provideParentCourier(dependencies: FullscreenDmpContainerDependencies): Courier = dependencies.courier

    @ActivityScope
    @Provides
    fun provideMediaPlayerContextBuilder(): MediaPlayerContextBuilder = MediaPlayerContextBuilder()

    /**
     * ViewModelProvider.get returns the builder already held in the activity's store. The factory
     * lambda runs only when none is stored.
     */
    @Provides
    @ActivityScope
    fun provideVideoPlayerSummaryBuilder(activity: FullscreenDmpActivity): VideoPlayerSummaryEventBuilder =
        ViewModelProvider(activity, ViewModelProviderFactoryBuilder()
            .add(VideoPlayerSummaryEventBuilder::class.java) { VideoPlayerSummaryEventBuilder() }
            .build()
        ).get(VideoPlayerSummaryEventBuilder::class.java)

    @Provides
    @ActivityScope
    fun provideVideoSummaryBuilder(activity: FullscreenDmpActivity): VideoSummaryEventBuilder =
        ViewModelProvider(activity, ViewModelProviderFactoryBuilder()
            .add(VideoSummaryEventBuilder::class.java) { VideoSummaryEventBuilder() }
            .build()
        ).get(VideoSummaryEventBuilder::class.java)
}
