/*
 * Builds the ShareBrain from WebAppShareDependencies: get() pulls the dependencies from their
 * provider and passes them to WebAppShareModule.provideShareBrainInstance. ShareBrain is the type
 * that the module's WebAppBrain and callbacks factories take through their Provider<ShareBrain>
 * fields. create() is the only way in, since the constructor is private.
 */
package com.evtetec.cuento.webapp.share.injection;

import com.evtetec.cuento.webapp.share.ShareBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppShareModule_ProvideShareBrainInstanceFactory implements Factory<ShareBrain> {
    private final WebAppShareModule module;

    /**
     * Resolved lazily on each get() rather than when the factory is created, so the dependencies
     * need not exist until a brain is first requested.
     */
    private final Provider<WebAppShareDependencies> dependenciesProvider;

    private WebAppShareModule_ProvideShareBrainInstanceFactory(
            WebAppShareModule module,
            Provider<WebAppShareDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public ShareBrain get() {
        // No instance is kept here, so a second get() calls the module again, and a null from it
        // throws a NullPointerException before anything is returned.
        return provideShareBrainInstance(module, dependenciesProvider.get());
    }

    public static WebAppShareModule_ProvideShareBrainInstanceFactory create(
            WebAppShareModule module,
            Provider<WebAppShareDependencies> dependenciesProvider) {
        return new WebAppShareModule_ProvideShareBrainInstanceFactory(module, dependenciesProvider);
    }

    public static ShareBrain provideShareBrainInstance(
            WebAppShareModule module, WebAppShareDependencies dependencies) {
        ShareBrain brain = module.provideShareBrainInstance(dependencies);
        // Rejects a null result from the @Provides method
        Preconditions.checkNotNullFromProvides(brain);
        return brain;
    }
}
