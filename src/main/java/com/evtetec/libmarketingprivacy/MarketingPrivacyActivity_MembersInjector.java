/*
 * Fills a MarketingPrivacyActivity with two dependencies: the Android injector for its support
 * activity base, and a MarketingPrivacyDependencies object passed to the activity's own inject
 * method. injectMembers fetches each value from its provider at call time and applies them in a
 * fixed order.
 */
package com.evtetec.libmarketingprivacy;

import com.evtetec.libmarketingprivacy.injection.MarketingPrivacyDependencies;

import dagger.android.DispatchingAndroidInjector;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingPrivacyActivity_MembersInjector implements MembersInjector<MarketingPrivacyActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<MarketingPrivacyDependencies> dependenciesProvider;

    public MarketingPrivacyActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MarketingPrivacyDependencies> dependenciesProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static MembersInjector<MarketingPrivacyActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<MarketingPrivacyDependencies> dependenciesProvider) {
        return new MarketingPrivacyActivity_MembersInjector(androidInjectorProvider, dependenciesProvider);
    }

    /**
     * Hands the dependencies to the activity's inject method rather than writing a field, so
     * whatever that method does with them runs at this point.
     */
    public static void injectInject(MarketingPrivacyActivity instance, MarketingPrivacyDependencies dependencies) {
        instance.inject(dependencies);
    }

    public void injectMembers(MarketingPrivacyActivity instance) {
        // The base-class injector is set first, before inject receives the dependencies on the
        // next line.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        injectInject(instance, this.dependenciesProvider.get());
    }
}
