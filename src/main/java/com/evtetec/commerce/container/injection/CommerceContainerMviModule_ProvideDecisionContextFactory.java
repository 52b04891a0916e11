/*
 * Supplies a LocalDecisionContext built by the module from an android.os.Bundle. get() resolves
 * the Bundle and passes it to the static provideDecisionContext, which returns the context only
 * after a null check.
 */
package com.evtetec.commerce.container.injection;

import android.os.Bundle;

import com.evtetec.cuento.conditionevaluator.LocalDecisionContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceContainerMviModule_ProvideDecisionContextFactory implements Factory<LocalDecisionContext> {
    private final CommerceContainerMviModule module;
    /**
     * The Bundle is resolved again on each get(), so the context reflects the Bundle supplied at
     * that moment.
     */
    private final Provider<Bundle> argumentsProvider;

    private CommerceContainerMviModule_ProvideDecisionContextFactory(CommerceContainerMviModule module, Provider<Bundle> argumentsProvider) {
        this.module = module;
        this.argumentsProvider = argumentsProvider;
    }

    public static CommerceContainerMviModule_ProvideDecisionContextFactory create(CommerceContainerMviModule module, Provider<Bundle> provider) {
        return new CommerceContainerMviModule_ProvideDecisionContextFactory(module, provider);
    }

    public static LocalDecisionContext provideDecisionContext(CommerceContainerMviModule module, Bundle bundle) {
        LocalDecisionContext context = module.provideDecisionContext(bundle);
        // Throws NullPointerException if the module returns null, whatever the Bundle held.
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    @Override
    public LocalDecisionContext get() {
        // Keeps no result; each call asks the module for a new context.
        return provideDecisionContext(module, argumentsProvider.get());
    }
}
