/*
 * Gives Dagger a VideoSummaryEventBuilder built by FullscreenDmpTelxModule from the current
 * FullscreenDmpActivity. The factory holds the module and an activity provider. get() resolves the
 * activity and passes it to the static provideVideoSummaryBuilder, which calls the module and
 * rejects a null result.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity;
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenDmpTelxModule_ProvideVideoSummaryBuilderFactory implements Factory<VideoSummaryEventBuilder> {
    private final FullscreenDmpTelxModule module;
    /**
     * This provider is not read at construction time. It is read only inside get(), so the
     * activity can be supplied later than this factory is created.
     */
    private final Provider<FullscreenDmpActivity> activityProvider;

    public FullscreenDmpTelxModule_ProvideVideoSummaryBuilderFactory(FullscreenDmpTelxModule module, Provider<FullscreenDmpActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public VideoSummaryEventBuilder get() {
        // Each call reads the provider again and returns whatever builder the module makes at that
        // moment. This factory keeps nothing between calls.
        return provideVideoSummaryBuilder(module, activityProvider.get());
    }

    /**
     * The single provider argument becomes activityProvider.
     */
    public static FullscreenDmpTelxModule_ProvideVideoSummaryBuilderFactory create(FullscreenDmpTelxModule module, Provider<FullscreenDmpActivity> provider) {
        return new FullscreenDmpTelxModule_ProvideVideoSummaryBuilderFactory(module, provider);
    }

    /**
     * Static form taking an already-resolved activity. The result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static VideoSummaryEventBuilder provideVideoSummaryBuilder(FullscreenDmpTelxModule module, FullscreenDmpActivity activity) {
        VideoSummaryEventBuilder builder = module.provideVideoSummaryBuilder(activity);
        Preconditions.checkNotNullFromProvides(builder);
        return builder;
    }
}
