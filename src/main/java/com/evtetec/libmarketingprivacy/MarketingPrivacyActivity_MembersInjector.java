package com.evtetec.libmarketingprivacy;

import com.evtetec.libmarketingprivacy.injection.MarketingPrivacyDependencies;

import dagger.android.c_2;
import dagger.b_2;

import javax.inject.Provider;

/**
 * Fills the activity's injected members, reading both providers anew on each call.
 */
public final class MarketingPrivacyActivity_MembersInjector implements b_2<MarketingPrivacyActivity> {
    private final Provider<c_2<Object>> androidInjectorProvider;
    private final Provider<MarketingPrivacyDependencies> dependenciesProvider;

    public MarketingPrivacyActivity_MembersInjector(Provider<c_2<Object>> androidInjectorProvider, Provider<MarketingPrivacyDependencies> dependenciesProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static b_2<MarketingPrivacyActivity> create(Provider<c_2<Object>> androidInjectorProvider, Provider<MarketingPrivacyDependencies> dependenciesProvider) {
        return new MarketingPrivacyActivity_MembersInjector(androidInjectorProvider, dependenciesProvider);
    }

    /**
     * Hands the dependencies to the activity's own inject method instead of writing a field.
     */
    public static void injectInject(MarketingPrivacyActivity instance, MarketingPrivacyDependencies dependencies) {
        instance.inject(dependencies);
    }

    public void injectMembers(MarketingPrivacyActivity instance) {
        // The Android injector is set before inject runs, so inject can rely on it.
        dagger.android.support.c_2.a(instance, this.androidInjectorProvider.get());
        injectInject(instance, this.dependenciesProvider.get());
    }
}
