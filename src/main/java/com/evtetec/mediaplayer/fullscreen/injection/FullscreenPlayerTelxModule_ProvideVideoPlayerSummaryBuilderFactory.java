/*
 * Supplies a VideoPlayerSummaryEventBuilder by asking FullscreenPlayerTelxModule to build one from
 * a FullscreenPlayerActivity. get() resolves the activity provider and forwards the activity and
 * the stored module to the static provideVideoPlayerSummaryBuilder. That static method holds the
 * only call to the module, so get() and direct static callers share one path, including its null
 * check on the module's result.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.fullscreen.FullscreenPlayerActivity;
import com.evtetec.mediaplayer.telx.VideoPlayerSummaryEventBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerTelxModule_ProvideVideoPlayerSummaryBuilderFactory implements Factory<VideoPlayerSummaryEventBuilder> {
    private final FullscreenPlayerTelxModule module;
    /**
     * Not resolved at construction time: the activity is requested only when get() runs, and again
     * on every call.
     */
    private final Provider<FullscreenPlayerActivity> activityProvider;

    public FullscreenPlayerTelxModule_ProvideVideoPlayerSummaryBuilderFactory(FullscreenPlayerTelxModule module,
            Provider<FullscreenPlayerActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    /**
     * Nothing is cached here: each call fetches the activity again and asks the module for a fresh
     * result, so any reuse depends on the provider and the module.
     */
    @Override
    public VideoPlayerSummaryEventBuilder get() {
        return provideVideoPlayerSummaryBuilder(module, this.activityProvider.get());
    }

    /**
     * Equivalent to the constructor; neither checks its arguments, so a null module only fails
     * later, when get() calls into it.
     */
    public static FullscreenPlayerTelxModule_ProvideVideoPlayerSummaryBuilderFactory create(
            FullscreenPlayerTelxModule module, Provider<FullscreenPlayerActivity> activityProvider) {
        return new FullscreenPlayerTelxModule_ProvideVideoPlayerSummaryBuilderFactory(module, activityProvider);
    }

    /**
     * Static entry point that callers can use without a factory instance. The module's result is
     * passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static VideoPlayerSummaryEventBuilder provideVideoPlayerSummaryBuilder(
            FullscreenPlayerTelxModule module, FullscreenPlayerActivity activity) {
        return Preconditions.checkNotNullFromProvides(
                module.provideVideoPlayerSummaryBuilder(activity));
    }
}
