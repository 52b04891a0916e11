/*
 * Gives Dagger a VideoPlayerSummaryEventBuilder by resolving the current FullscreenDmpActivity and
 * passing it to FullscreenDmpTelxModule.provideVideoPlayerSummaryBuilder. get() resolves the
 * activity and hands it to the static method, which calls the module. A null result makes
 * Preconditions.checkNotNullFromProvides throw instead of being returned.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity;
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenDmpTelxModule_ProvideVideoPlayerSummaryBuilderFactory implements Factory<VideoPlayerSummaryEventBuilder> {
    private final FullscreenDmpTelxModule module;
    /**
     * The activity is kept behind a provider and resolved only when get() is called.
     */
    private final Provider<FullscreenDmpActivity> activityProvider;

    public FullscreenDmpTelxModule_ProvideVideoPlayerSummaryBuilderFactory(FullscreenDmpTelxModule module, Provider<FullscreenDmpActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public VideoPlayerSummaryEventBuilder get() {
        // Each call resolves the activity again and builds through the module again. No builder is
        // kept between calls.
        return provideVideoPlayerSummaryBuilder(module, activityProvider.get());
    }

    public static FullscreenDmpTelxModule_ProvideVideoPlayerSummaryBuilderFactory create(FullscreenDmpTelxModule module, Provider<FullscreenDmpActivity> provider) {
        return new FullscreenDmpTelxModule_ProvideVideoPlayerSummaryBuilderFactory(module, provider);
    }

    /**
     * Takes an already-resolved activity, so a caller can build without going through a provider.
     */
    public static VideoPlayerSummaryEventBuilder provideVideoPlayerSummaryBuilder(FullscreenDmpTelxModule module, FullscreenDmpActivity activity) {
        VideoPlayerSummaryEventBuilder builder = module.provideVideoPlayerSummaryBuilder(activity);
        Preconditions.checkNotNullFromProvides(builder);
        return builder;
    }
}
