/*
 * Yields the share feature's WebAppCallbacks, which WebAppShareModule.provideShareCallbacks builds
 * from a ShareBrain and the WebAppSubcomponent. get() resolves both providers and passes the
 * results on. The private constructor leaves create() as the way to obtain a factory. The static
 * provideShareCallbacks serves callers that already hold both values.
 */
package com.evtetec.cuento.webapp.share.injection;

import com.evtetec.cuento.webapp.share.ShareBrain;
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks;
import com.evtetec.webapp.core.injection.WebAppSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppShareModule_ProvideShareCallbacksFactory implements Factory<WebAppCallbacks> {
    private final WebAppShareModule module;

    private final Provider<ShareBrain> shareBrainProvider;

    /**
     * Supplies the WebAppSubcomponent that the module builds the callbacks against, alongside the
     * brain.
     */
    private final Provider<WebAppSubcomponent> webAppSubcomponentProvider;

    private WebAppShareModule_ProvideShareCallbacksFactory(
            WebAppShareModule module,
            Provider<ShareBrain> shareBrainProvider,
            Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
        this.module = module;
        this.shareBrainProvider = shareBrainProvider;
        this.webAppSubcomponentProvider = webAppSubcomponentProvider;
    }

    @Override
    public WebAppCallbacks get() {
        // Java evaluates arguments left to right, so the ShareBrain is fetched before the
        // subcomponent. If either provider throws, the module method is never reached, and nothing
        // is cached between calls.
        return provideShareCallbacks(
                module, shareBrainProvider.get(), webAppSubcomponentProvider.get());
    }

    public static WebAppShareModule_ProvideShareCallbacksFactory create(
            WebAppShareModule module,
            Provider<ShareBrain> shareBrainProvider,
            Provider<WebAppSubcomponent> webAppSubcomponentProvider) {
        return new WebAppShareModule_ProvideShareCallbacksFactory(
                module, shareBrainProvider, webAppSubcomponentProvider);
    }

    public static WebAppCallbacks provideShareCallbacks(
            WebAppShareModule module, ShareBrain brain, WebAppSubcomponent subcomponent) {
        WebAppCallbacks callbacks = module.provideShareCallbacks(brain, subcomponent);
        // Rejects a null result from the @Provides method
        Preconditions.checkNotNullFromProvides(callbacks);
        return callbacks;
    }
}
