/*
 * Supplies the fullscreen player's telemetry objects for the activity's dependency graph. Most
 * bindings are activity-scoped, so the context builder, the wrapped courier and both summary
 * builders each exist once per activity component. Courier bindings come in two forms: the parent
 * courier from the container dependencies as-is, and a wrapper around it named by the courier-node
 * qualifier. The wrapper and the context binding share one MediaPlayerContextBuilder instance.
 */
package com.evtetec.mediaplayer.fullscreen.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.ActivityScope
import com.evtetec.dependencyinjection.MviParentCourier
import com.evtetec.mediaplayer.fullscreen.FullscreenPlayerActivity
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides

@Module
class FullscreenPlayerTelxModule {

    /**
     * Unscoped, so every request reads the property from the dependencies object again rather than
     * caching it.
     */
    @Provides
    fun provideBreadCrumber(dependencies: FullscreenPlayerContainerDependencies): BreadCrumber =
        dependencies.breadCrumber

    /**
     * Passes the builder's build method as a function reference, not a built result, so the
     * wrapper can call it each time it needs context. Because the builder is activity-scoped, this
     * is the same instance any other injection site receives.
     */
    @ActivityScope
    @Provides
    @CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY")
    fun provideMediaCourier(
        dependencies: FullscreenPlayerContainerDependencies,
        mediaPlayerContextBuilder: MediaPlayerContextBuilder
    ): Courier = BuilderContextCourier(dependencies.courier, mediaPlayerContextBuilder::build)

    @ActivityScope
    @Provides
    fun provideMediaPlayerContextBuilder(): MediaPlayerContextBuilder = MediaPlayerContextBuilder()

    /**
     * Hands out the unwrapped container courier under the MVI parent qualifier, separate from the
     * wrapped node above.
     */
    @ActivityScope
    @Provides
    @MviParentCourier
    fun provideParentCourier(dependencies: FullscreenPlayerContainerDependencies): Courier =
        dependencies.courier

    @ActivityScope
    @Provides
    fun provideVideoPlayerSummaryBuilder(activity: FullscreenPlayerActivity): VideoPlayerSummaryEventBuilder {
        // The factory registers a creator for this one class only.
        val viewModelProviderFactory = ViewModelProviderFactoryBuilder()
            .add(VideoPlayerSummaryEventBuilder::class.java) { VideoPlayerSummaryEventBuilder() }
            .build()
        // Scoped to the activity's ViewModelStore, so after a configuration change the existing
        // instance is returned and the creator lambda is not run again.
        return ViewModelProvider(activity, viewModelProviderFactory)
            .get(VideoPlayerSummaryEventBuilder::class.java)
    }

    /**
     * Same pattern as the provider above, for the video summary builder.
     */
    @ActivityScope
    @Provides
    fun provideVideoSummaryBuilder(activity: FullscreenPlayerActivity): VideoSummaryEventBuilder {
        val viewModelProviderFactory = ViewModelProviderFactoryBuilder()
            .add(VideoSummaryEventBuilder::class.java) { VideoSummaryEventBuilder() }
            .build()
        return ViewModelProvider(activity, viewModelProviderFactory)
            .get(VideoSummaryEventBuilder::class.java)
    }
}
