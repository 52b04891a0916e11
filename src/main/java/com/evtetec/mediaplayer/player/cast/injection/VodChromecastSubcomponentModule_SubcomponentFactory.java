/*
 * Supplies VodChromecastDependencies through Dagger's Factory interface by handing the work to
 * VodChromecastSubcomponentModule.subcomponent. The instance keeps the module plus providers for
 * the builder and the ChromecastFragment. Each get() call pulls a fresh builder and fragment from
 * those providers and passes them, with the module, to the static subcomponent method, which calls
 * the module and then runs the null check.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import com.evtetec.mediaplayer.player.cast.ChromecastFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VodChromecastSubcomponentModule_SubcomponentFactory implements Factory<VodChromecastDependencies> {
    /**
     * The providers are resolved only when get() runs, not at construction, so the builder and
     * fragment are whatever the graph yields at that moment.
     */
    private final Provider<VodChromecastDependencies.Builder> builderProvider;
    private final Provider<ChromecastFragment> fragmentProvider;
    private final VodChromecastSubcomponentModule module;

    public VodChromecastSubcomponentModule_SubcomponentFactory(VodChromecastSubcomponentModule module, Provider<VodChromecastDependencies.Builder> builderProvider, Provider<ChromecastFragment> fragmentProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static VodChromecastSubcomponentModule_SubcomponentFactory create(VodChromecastSubcomponentModule module, Provider<VodChromecastDependencies.Builder> builderProvider, Provider<ChromecastFragment> fragmentProvider) {
        return new VodChromecastSubcomponentModule_SubcomponentFactory(module, builderProvider, fragmentProvider);
    }

    /**
     * Static entry point so generated components can call the module directly; the result of
     * Preconditions.checkNotNullFromProvides is ignored and the module's value is returned as is.
     */
    public static VodChromecastDependencies subcomponent(VodChromecastSubcomponentModule instance, VodChromecastDependencies.Builder builder, ChromecastFragment fragment) {
        VodChromecastDependencies vodChromecastDependencies = instance.subcomponent(builder, fragment);
        // Throws NullPointerException if the module returned null, so only a non-null value
        // reaches the return.
        Preconditions.checkNotNullFromProvides(vodChromecastDependencies);
        return vodChromecastDependencies;
    }

    @Override
    public VodChromecastDependencies get() {
        return subcomponent(this.module, this.builderProvider.get(), this.fragmentProvider.get());
    }
}
