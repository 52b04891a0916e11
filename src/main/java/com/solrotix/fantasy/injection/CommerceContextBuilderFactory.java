/*
 * Dagger provider that returns a new CommerceContextBuilder on every get call; the module it holds
 * takes no part in building the result.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.purchase.CommerceContextBuilder;

import dagger.internal.Factory;

public final class CommerceContextBuilderFactory implements Factory<CommerceContextBuilder> {
    public final PaywallModule2 commerceModule;

    public CommerceContextBuilderFactory(PaywallModule2 paywallModule2) {
        this.commerceModule = paywallModule2;
    }

    @Override // javax.inject.Provider
    public final CommerceContextBuilder get() {
        // Calling getClass throws NullPointerException if the module is null, so a missing module
        // fails here.
        commerceModule.getClass();
        return new CommerceContextBuilder();
    }
}
