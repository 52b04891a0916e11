/*
 * Produces a VideoSummaryEventBuilder from a FullscreenPlayerActivity by delegating to
 * FullscreenPlayerTelxModule.provideVideoSummaryBuilder. get() pulls the activity from its
 * provider and hands it, with the stored module, to the static provideVideoSummaryBuilder. If the
 * module returns null, checkNotNullFromProvides throws a NullPointerException instead of passing
 * null on.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.fullscreen.FullscreenPlayerActivity;
import com.evtetec.mediaplayer.telx.VideoSummaryEventBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerTelxModule_ProvideVideoSummaryBuilderFactory implements Factory<VideoSummaryEventBuilder> {
    private final FullscreenPlayerTelxModule module;
    /**
     * Looked up lazily: the activity is not requested until get() is called, and it is requested
     * again on each call.
     */
    private final Provider<FullscreenPlayerActivity> activityProvider;

    public FullscreenPlayerTelxModule_ProvideVideoSummaryBuilderFactory(FullscreenPlayerTelxModule module,
            Provider<FullscreenPlayerActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public VideoSummaryEventBuilder get() {
        // No result is kept between calls; every call runs the module method again.
        return provideVideoSummaryBuilder(module, this.activityProvider.get());
    }

    /**
     * Gives the same object as calling the constructor directly; the module and provider are
     * stored exactly as given.
     */
    public static FullscreenPlayerTelxModule_ProvideVideoSummaryBuilderFactory create(FullscreenPlayerTelxModule module,
            Provider<FullscreenPlayerActivity> activityProvider) {
        return new FullscreenPlayerTelxModule_ProvideVideoSummaryBuilderFactory(module, activityProvider);
    }

    /**
     * Static form of get(). The module's return value goes through
     * Preconditions.checkNotNullFromProvides before it reaches the caller.
     */
    public static VideoSummaryEventBuilder provideVideoSummaryBuilder(FullscreenPlayerTelxModule module,
            FullscreenPlayerActivity activity) {
        return Preconditions
                .checkNotNullFromProvides(module.provideVideoSummaryBuilder(activity));
    }
}
