/*
 * Dagger factory that builds a DmpAdParametersProvider from six dependencies: an app version as
 * NestedInt, a user-agent String, a WatchGraphSwidProvider, MarketingPrivacy, an AdobeAuthInjector
 * and a DmpAgeBandProvider. create and the constructor take these providers by position, and get()
 * resolves all six and passes them to the static method in that same order. The static method
 * hands them to DmpModule and checks the result before returning it. Nothing is cached, so each
 * get() resolves every dependency and builds a new provider through the module.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.mediaplayer.player.dmp.ad.DmpAdParametersProvider;
import com.evtetec.mediaplayer.player.dmp.ad.DmpAgeBandProvider;
import com.evtetec.mediaplayer.privacy.MarketingPrivacy;
import com.evtetec.model.core.NestedInt;
import com.solrotix.api.watch.graph.WatchGraphSwidProvider;
import com.solrotix.auth.adobe.injection.AdobeAuthInjector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpModule_ProvideDmpAdParametersProviderFactory implements Factory<DmpAdParametersProvider> {
    private final Provider<NestedInt> appVersionProvider;
    private final Provider<AdobeAuthInjector> authFlowProvider;
    private final Provider<DmpAgeBandProvider> dmpAgeBandProvider;
    private final Provider<MarketingPrivacy> marketingPrivacyProvider;
    private final DmpModule module;
    /**
     * The type alone does not say which String this is. Whatever provider is passed second to
     * create becomes the user agent.
     */
    private final Provider<String> userAgentProvider;
    private final Provider<WatchGraphSwidProvider> watchGraphSwidProvider;

    /**
     * The arguments are mapped by position, not by type. Passing them to create in a different
     * order would wire the wrong providers wherever the types match, so keep this order aligned
     * with create and get.
     */
    private DmpModule_ProvideDmpAdParametersProviderFactory(DmpModule dmpModule, Provider<NestedInt> provider, Provider<String> provider2, Provider<WatchGraphSwidProvider> provider3, Provider<MarketingPrivacy> provider4, Provider<AdobeAuthInjector> provider5, Provider<DmpAgeBandProvider> provider6) {
        this.module = dmpModule;
        this.appVersionProvider = provider;
        this.userAgentProvider = provider2;
        this.watchGraphSwidProvider = provider3;
        this.marketingPrivacyProvider = provider4;
        this.authFlowProvider = provider5;
        this.dmpAgeBandProvider = provider6;
    }

    @Override
    public DmpAdParametersProvider get() {
        // All six providers are resolved on every call, in constructor order, before the module is
        // asked for a new provider.
        return provideDmpAdParametersProvider(this.module, this.appVersionProvider.get(), this.userAgentProvider.get(), this.watchGraphSwidProvider.get(), this.marketingPrivacyProvider.get(), this.authFlowProvider.get(), this.dmpAgeBandProvider.get());
    }

    public static DmpModule_ProvideDmpAdParametersProviderFactory create(DmpModule module, Provider<NestedInt> appVersionProvider2, Provider<String> userAgentProvider2, Provider<WatchGraphSwidProvider> watchGraphSwidProvider2, Provider<MarketingPrivacy> marketingPrivacyProvider2, Provider<AdobeAuthInjector> authFlowProvider2, Provider<DmpAgeBandProvider> dmpAgeBandProvider2) {
        return new DmpModule_ProvideDmpAdParametersProviderFactory(module, appVersionProvider2, userAgentProvider2, watchGraphSwidProvider2, marketingPrivacyProvider2, authFlowProvider2, dmpAgeBandProvider2);
    }

    /**
     * The NestedInt arrives as versionName, and the arguments are passed to the module unchanged
     * in the same order they arrive.
     */
    public static DmpAdParametersProvider provideDmpAdParametersProvider(DmpModule module, NestedInt versionName, String userAgent, WatchGraphSwidProvider watchGraphSwidProvider2, MarketingPrivacy marketingPrivacy, AdobeAuthInjector authFlow, DmpAgeBandProvider dmpAgeBandProvider2) {
        DmpAdParametersProvider adParametersProvider = module.provideDmpAdParametersProvider(versionName, userAgent, watchGraphSwidProvider2, marketingPrivacy, authFlow, dmpAgeBandProvider2);
        // The built provider passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(adParametersProvider);
        return adParametersProvider;
    }
}
