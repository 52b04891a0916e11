/*
 * Creates the VideoEspnBrain from WebAppVideoEspnDependencies: get() resolves the dependencies
 * through their provider and hands them to WebAppVideoEspnModule.provideVideoEspnBrainInstance.
 * VideoEspnBrain is the type that the module's WebAppBrain and callbacks factories take through
 * their Provider<VideoEspnBrain> fields. Construction is only possible through create(), since the
 * constructor is private.
 */
package com.evtetec.cuento.webapp.video.espn.injection;

import com.evtetec.cuento.webapp.video.espn.VideoEspnBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppVideoEspnModule_ProvideVideoEspnBrainInstanceFactory
        implements Factory<VideoEspnBrain> {
    private final WebAppVideoEspnModule module;

    /**
     * Read lazily on each get() rather than at construction, so the dependencies need not be
     * available until a brain is requested.
     */
    private final Provider<WebAppVideoEspnDependencies> dependenciesProvider;

    private WebAppVideoEspnModule_ProvideVideoEspnBrainInstanceFactory(
            WebAppVideoEspnModule module,
            Provider<WebAppVideoEspnDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public VideoEspnBrain get() {
        // No brain is kept between calls, so each get() builds through the module again. A null
        // from the module throws a NullPointerException in provideVideoEspnBrainInstance instead
        // of being returned.
        return provideVideoEspnBrainInstance(module, dependenciesProvider.get());
    }

    public static WebAppVideoEspnModule_ProvideVideoEspnBrainInstanceFactory create(
            WebAppVideoEspnModule module,
            Provider<WebAppVideoEspnDependencies> dependenciesProvider) {
        return new WebAppVideoEspnModule_ProvideVideoEspnBrainInstanceFactory(
                module, dependenciesProvider);
    }

    public static VideoEspnBrain provideVideoEspnBrainInstance(
            WebAppVideoEspnModule module, WebAppVideoEspnDependencies dependencies) {
        VideoEspnBrain brain = module.provideVideoEspnBrainInstance(dependencies);
        // Rejects a null result from the @Provides method
        Preconditions.checkNotNullFromProvides(brain);
        return brain;
    }
}
