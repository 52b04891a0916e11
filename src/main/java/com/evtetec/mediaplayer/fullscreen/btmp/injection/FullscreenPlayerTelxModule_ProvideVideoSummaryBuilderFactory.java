package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mediaplayer.fullscreen.btmp.FullscreenPlayerActivity;
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder;
import com.google.android.gms.internal.cast.L6;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for VideoSummaryEventBuilder, built from the hosting FullscreenPlayerActivity. It
 * has the same shape as the video-player summary factory.
 */
public final class FullscreenPlayerTelxModule_ProvideVideoSummaryBuilderFactory implements Factory<VideoSummaryEventBuilder> {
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
     * Delegates to the module, then passes the builder through L6.d before returning it.
     */
    public static VideoSummaryEventBuilder provideVideoSummaryBuilder(FullscreenPlayerTelxModule fullscreenPlayerTelxModule, FullscreenPlayerActivity fullscreenPlayerActivity) {
        VideoSummaryEventBuilder builder = fullscreenPlayerTelxModule.provideVideoSummaryBuilder(fullscreenPlayerActivity);
        L6.d(builder);
        return builder;
    }

    @Override // javax.inject.Provider
    public VideoSummaryEventBuilder get() {
        return provideVideoSummaryBuilder(this.module, this.activityProvider.get());
    }
}
