/*
 * Yields the WebAppCallbacks that WebAppVideoEspnModule.provideVideoEspnCallbacks builds from a
 * VideoEspnBrain and the WebAppSubcomponent. get() resolves both providers and passes the results
 * to the static provideVideoEspnCallbacks, which checks the module's result before returning it.
 * The private constructor makes create() the only way to obtain a factory. The static method also
 * serves callers that already hold both values.
 */
package com.evtetec.cuento.webapp.video.espn.injection;

import com.evtetec.cuento.webapp.video.espn.VideoEspnBrain;
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppVideoEspnModule_ProvideVideoEspnCallbacksFactory implements Factory<WebAppCallbacks> {
    private final WebAppVideoEspnModule module;

    private final Provider<VideoEspnBrain> videoEspnBrainProvider;

    /**
     * Supplies the WebAppSubcomponent that the module uses together with the brain to build the
     * callbacks.
     */
    private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

    private WebAppVideoEspnModule_ProvideVideoEspnCallbacksFactory(
            WebAppVideoEspnModule module,
            Provider<VideoEspnBrain> videoEspnBrainProvider,
            Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
        this.module = module;
        this.videoEspnBrainProvider = videoEspnBrainProvider;
        this.webAppSubcomponentProvider = webAppSubcomponentProvider;
    }

    @Override
    public WebAppCallbacks get() {
        // Java evaluates arguments left to right, so the VideoEspnBrain is fetched before the
        // subcomponent. If either provider throws, the module is never called, and no result is
        // cached between calls.
        return provideVideoEspnCallbacks(
                module, videoEspnBrainProvider.get(), webAppSubcomponentProvider.get());
    }

    public static WebAppVideoEspnModule_ProvideVideoEspnCallbacksFactory create(
            WebAppVideoEspnModule module,
            Provider<VideoEspnBrain> videoEspnBrainProvider,
            Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
        return new WebAppVideoEspnModule_ProvideVideoEspnCallbacksFactory(
                module, videoEspnBrainProvider, webAppSubcomponentProvider);
    }

    public static WebAppCallbacks provideVideoEspnCallbacks(
            WebAppVideoEspnModule module, VideoEspnBrain brain, WebAppSubcomponent subcomponent) {
        WebAppCallbacks callbacks = module.provideVideoEspnCallbacks(brain, subcomponent);
        // Rejects a null result from the @Provides method
        Preconditions.checkNotNullFromProvides(callbacks);
        return callbacks;
    }
}
