/*
 * Supplies a WebAppBrain for Dagger by handing an AgeBandBrain, drawn from its provider on each
 * get, to the module's provideAgeBandBrain method. The constructor is private, so create is the
 * only way to build the factory. get delegates to the static provideAgeBandBrain, so both paths
 * share the same null check, and a null from the module fails there instead of reaching callers.
 */
package com.evtetec.cuento.webapp.ageband.injection;

import com.evtetec.cuento.webapp.ageband.AgeBandBrain;
import com.evtetec.webapp.core.engine.brains.WebAppBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppAgeBandModule_ProvideAgeBandBrainFactory implements Factory<WebAppBrain> {
    /**
     * Read on every get call, so each WebAppBrain is built from whatever AgeBandBrain the provider
     * yields at that moment.
     */
    private final Provider<AgeBandBrain> ageBandBrainProvider;
    private final WebAppAgeBandModule module;

    private WebAppAgeBandModule_ProvideAgeBandBrainFactory(WebAppAgeBandModule webAppAgeBandModule, Provider<AgeBandBrain> provider) {
        this.module = webAppAgeBandModule;
        this.ageBandBrainProvider = provider;
    }

    public static WebAppAgeBandModule_ProvideAgeBandBrainFactory create(WebAppAgeBandModule webAppAgeBandModule, Provider<AgeBandBrain> provider) {
        return new WebAppAgeBandModule_ProvideAgeBandBrainFactory(webAppAgeBandModule, provider);
    }

    /**
     * The static form lets the brain be built without a factory instance; the result is passed to
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static WebAppBrain provideAgeBandBrain(WebAppAgeBandModule webAppAgeBandModule, AgeBandBrain ageBandBrain) {
        WebAppBrain provideAgeBandBrain = webAppAgeBandModule.provideAgeBandBrain(ageBandBrain);
        Preconditions.checkNotNullFromProvides(provideAgeBandBrain);
        return provideAgeBandBrain;
    }

    @Override
    public final WebAppBrain get() {
        // If the provider throws, the module is never called and no brain is returned.
        return provideAgeBandBrain(this.module, this.ageBandBrainProvider.get());
    }
}
