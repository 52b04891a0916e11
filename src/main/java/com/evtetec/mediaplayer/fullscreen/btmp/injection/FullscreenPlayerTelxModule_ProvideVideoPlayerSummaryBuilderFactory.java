/*
 * Supplies a VideoPlayerSummaryEventBuilder that the module builds from the
 * FullscreenPlayerActivity. get() resolves the activity through its provider and passes it to the
 * static provide method, which rejects a null builder. The activity is looked up at each request,
 * so the builder receives whichever activity instance the provider yields at that moment.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mediaplayer.fullscreen.btmp.FullscreenPlayerActivity;
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerTelxModule_ProvideVideoPlayerSummaryBuilderFactory implements Factory<VideoPlayerSummaryEventBuilder> {
    /**
     * Unresolved provider; its get() is called once per get() of this factory.
     */
    private final Provider<FullscreenPlayerActivity> activityProvider;
    private final FullscreenPlayerTelxModule module;

    public FullscreenPlayerTelxModule_ProvideVideoPlayerSummaryBuilderFactory(FullscreenPlayerTelxModule fullscreenPlayerTelxModule, Provider<FullscreenPlayerActivity> provider) {
        this.module = fullscreenPlayerTelxModule;
        this.activityProvider = provider;
    }

    public static FullscreenPlayerTelxModule_ProvideVideoPlayerSummaryBuilderFactory create(FullscreenPlayerTelxModule fullscreenPlayerTelxModule, Provider<FullscreenPlayerActivity> provider) {
        return new FullscreenPlayerTelxModule_ProvideVideoPlayerSummaryBuilderFactory(fullscreenPlayerTelxModule, provider);
    }

    /**
     * The module builds the builder from the activity, and the result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static VideoPlayerSummaryEventBuilder provideVideoPlayerSummaryBuilder(FullscreenPlayerTelxModule fullscreenPlayerTelxModule, FullscreenPlayerActivity fullscreenPlayerActivity) {
        VideoPlayerSummaryEventBuilder builder = fullscreenPlayerTelxModule.provideVideoPlayerSummaryBuilder(fullscreenPlayerActivity);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(builder);
        return builder;
    }

    @Override // javax.inject.Provider
    public VideoPlayerSummaryEventBuilder get() {
        // No caching: two calls mean two activity lookups and two module calls.
        return provideVideoPlayerSummaryBuilder(this.module, this.activityProvider.get());
    }
}
