/*
 * Turns a VideoEspnBrain into the WebAppBrain bound by WebAppVideoEspnModule: get() draws a
 * VideoEspnBrain from its provider and passes it to the module's provideVideoEspnBrain. The
 * private constructor leaves create() as the way to build the factory. The static
 * provideVideoEspnBrain lets a caller already holding a VideoEspnBrain bypass the factory.
 */
package com.evtetec.cuento.webapp.video.espn.injection;

import com.evtetec.cuento.webapp.video.espn.VideoEspnBrain;
import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppVideoEspnModule_ProvideVideoEspnBrainFactory implements Factory<WebAppBrain> {
    private final WebAppVideoEspnModule module;

    private final Provider<VideoEspnBrain> videoEspnBrainProvider;

    private WebAppVideoEspnModule_ProvideVideoEspnBrainFactory(
            WebAppVideoEspnModule module,
            Provider<VideoEspnBrain> videoEspnBrainProvider) {
        this.module = module;
        this.videoEspnBrainProvider = videoEspnBrainProvider;
    }

    @Override
    public WebAppBrain get() {
        // The provider is asked on every call, so repeated get() calls share one VideoEspnBrain
        // only if that provider is scoped to return the same instance. The module's result is not
        // stored either.
        return provideVideoEspnBrain(module, videoEspnBrainProvider.get());
    }

    public static WebAppVideoEspnModule_ProvideVideoEspnBrainFactory create(
            WebAppVideoEspnModule module,
            Provider<VideoEspnBrain> videoEspnBrainProvider) {
        return new WebAppVideoEspnModule_ProvideVideoEspnBrainFactory(module, videoEspnBrainProvider);
    }

    public static WebAppBrain provideVideoEspnBrain(WebAppVideoEspnModule module, VideoEspnBrain brain) {
        WebAppBrain webAppBrain = module.provideVideoEspnBrain(brain);
        // Rejects a null result from the @Provides method
        Preconditions.checkNotNullFromProvides(webAppBrain);
        return webAppBrain;
    }
}
