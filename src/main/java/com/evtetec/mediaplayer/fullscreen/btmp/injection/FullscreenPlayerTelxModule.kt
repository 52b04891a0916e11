/*
 * Supplies the fullscreen player activity's telemetry objects, most of them once per activity
 * scope. The parent courier and bread crumber come straight from
 * FullscreenPlayerContainerDependencies. A second, named courier wraps that parent courier
 * together with the context builder's build function. The two summary event builders are fetched
 * from the activity's ViewModelStore, so a stored instance is reused and a new one is made only
 * when none exists.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.ActivityScope
import com.evtetec.dependencyinjection.MviParentCourier
import com.evtetec.mediaplayer.fullscreen.btmp.FullscreenPlayerActivity
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides

/**
 * Provides all [Courier] dependent objects for the Media Player.
 */
@Module
class FullscreenPlayerTelxModule {

    @ActivityScope
    @Provides
    @MviParentCourier
    fun provideParentCourier(dependencies: FullscreenPlayerContainerDependencies): Courier = dependencies.courier

    @Provides
    fun provideBreadCrumber(dependencies: FullscreenPlayerContainerDependencies) = dependencies.breadCrumber

    /**
     * build is passed as a function reference rather than a result, so each call to it sees
     * whatever the builder holds at that time, including the play location set in
     * provideInitialIntent.
     */
    @ActivityScope
    @Provides
    @CourierNode(COURIER_FULLSCREEN_PLAYER_ACTIVITY)
    fun provideMediaCourier(
        dependencies: FullscreenPlayerContainerDependencies,
        mediaPlayerContextBuilder: MediaPlayerContextBuilder
    ): Courier =
        BuilderContextCourier(dependencies.courier, mediaPlayerContextBuilder::build)

    @ActivityScope
    @Provides
    fun provideMediaPlayerContextBuilder(): MediaPlayerContextBuilder = MediaPlayerContextBuilder()

    /**
     * ViewModelProvider returns the instance already in this activity's store if one exists; the
     * factory lambda runs only when none is stored. provideVideoSummaryBuilder below follows the
     * same pattern.
     */
    @Provides
    @ActivityScope
    fun provideVideoPlayerSummaryBuilder(activity: FullscreenPlayerActivity): VideoPlayerSummaryEventBuilder =
        ViewModelProvider(activity, ViewModelProviderFactoryBuilder()
            .add(VideoPlayerSummaryEventBuilder::class.java) { VideoPlayerSummaryEventBuilder() }
            .build()
        ).get(VideoPlayerSummaryEventBuilder::class.java)

    @Provides
    @ActivityScope
    fun provideVideoSummaryBuilder(activity: FullscreenPlayerActivity): VideoSummaryEventBuilder =
        ViewModelProvider(activity, ViewModelProviderFactoryBuilder()
            .add(VideoSummaryEventBuilder::class.java) { VideoSummaryEventBuilder() }
            .build()
        ).get(VideoSummaryEventBuilder::class.java)
}
