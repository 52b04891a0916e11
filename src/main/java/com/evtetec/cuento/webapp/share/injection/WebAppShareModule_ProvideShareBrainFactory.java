/*
 * Supplies the share feature's WebAppBrain by drawing a ShareBrain from its provider and handing
 * it to WebAppShareModule.provideShareBrain. The private constructor leaves create() as the only
 * way to build the factory. The static provideShareBrain lets a caller that already holds a
 * ShareBrain skip the factory object entirely.
 */
package com.evtetec.cuento.webapp.share.injection;

import com.evtetec.cuento.webapp.share.ShareBrain;
import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppShareModule_ProvideShareBrainFactory implements Factory<WebAppBrain> {
    private final WebAppShareModule module;

    private final Provider<ShareBrain> shareBrainProvider;

    private WebAppShareModule_ProvideShareBrainFactory(
            WebAppShareModule module, Provider<ShareBrain> shareBrainProvider) {
        this.module = module;
        this.shareBrainProvider = shareBrainProvider;
    }

    @Override
    public WebAppBrain get() {
        // Each call asks the provider afresh, so repeated get() calls share one ShareBrain only if
        // that provider is scoped to hand back the same instance.
        return provideShareBrain(module, shareBrainProvider.get());
    }

    public static WebAppShareModule_ProvideShareBrainFactory create(
            WebAppShareModule module, Provider<ShareBrain> shareBrainProvider) {
        return new WebAppShareModule_ProvideShareBrainFactory(module, shareBrainProvider);
    }

    public static WebAppBrain provideShareBrain(WebAppShareModule module, ShareBrain brain) {
        WebAppBrain webAppBrain = module.provideShareBrain(brain);
        // Rejects a null result from the @Provides method
        Preconditions.checkNotNullFromProvides(webAppBrain);
        return webAppBrain;
    }
}
