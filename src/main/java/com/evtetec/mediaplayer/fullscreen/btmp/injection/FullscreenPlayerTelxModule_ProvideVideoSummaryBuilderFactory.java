/*
 * Supplies a VideoSummaryEventBuilder built by the module from the FullscreenPlayerActivity. The
 * activity comes from an injected provider and is resolved only when get() runs. It is then passed
 * with the module to the static provide method, which refuses a null result. The shape matches the
 * video player summary builder factory, but the two produce different builder types from separate
 * module methods.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mediaplayer.fullscreen.btmp.FullscreenPlayerActivity;
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerTelxModule_ProvideVideoSummaryBuilderFactory implements Factory<VideoSummaryEventBuilder> {
    /**
     * Held as a Provider so the activity is not required when this factory is built.
     */
    private final Provider<FullscreenPlayerActivity> activityProvider;
    private final FullscreenPlayerTelxModule module;

    public FullscreenPlayerTelxModule_ProvideVideoSummaryBuilderFactory(FullscreenPlayerTelxModule fullscreenPlayerTelxModule, Provider<FullscreenPlayerActivity> provider) {
        this.module = fullscreenPlayerTelxModule;
        this.activityProvider = provider;
    }

    public static FullscreenPlayerTelxModule_ProvideVideoSummaryBuilderFactory create(FullscreenPlayerTelxModule fullscreenPlayerTelxModule, Provider<FullscreenPlayerActivity> provider) {
        return new FullscreenPlayerTelxModule_ProvideVideoSummaryBuilderFactory(fullscreenPlayerTelxModule, provider);
    }

    /**
     * Delegates to the module, then passes the builder through
     * Preconditions.checkNotNullFromProvides before returning it.
     */
    public static VideoSummaryEventBuilder provideVideoSummaryBuilder(FullscreenPlayerTelxModule fullscreenPlayerTelxModule, FullscreenPlayerActivity fullscreenPlayerActivity) {
        VideoSummaryEventBuilder builder = fullscreenPlayerTelxModule.provideVideoSummaryBuilder(fullscreenPlayerActivity);
        // NullPointerException here if the module returned null.
        Preconditions.checkNotNullFromProvides(builder);
        return builder;
    }

    @Override // javax.inject.Provider
    public VideoSummaryEventBuilder get() {
        // Each call fetches the activity anew and calls the module again.
        return provideVideoSummaryBuilder(this.module, this.activityProvider.get());
    }
}
