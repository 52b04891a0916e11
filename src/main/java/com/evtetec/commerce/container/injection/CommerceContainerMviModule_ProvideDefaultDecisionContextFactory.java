/*
 * Supplies a default LocalDecisionContext that the module derives from another
 * LocalDecisionContext. get() resolves the input and passes it to the static
 * provideDefaultDecisionContext, which rejects a null result.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.cuento.conditionevaluator.LocalDecisionContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceContainerMviModule_ProvideDefaultDecisionContextFactory implements Factory<LocalDecisionContext> {
    private final CommerceContainerMviModule module;
    /**
     * Its input has the same type as the output, so the provider passed to create must not lead
     * back to this factory; otherwise get() would call itself without end.
     */
    private final Provider<LocalDecisionContext> localDecisionContextProvider;

    private CommerceContainerMviModule_ProvideDefaultDecisionContextFactory(CommerceContainerMviModule module, Provider<LocalDecisionContext> localDecisionContextProvider) {
        this.module = module;
        this.localDecisionContextProvider = localDecisionContextProvider;
    }

    public static CommerceContainerMviModule_ProvideDefaultDecisionContextFactory create(CommerceContainerMviModule module, Provider<LocalDecisionContext> provider) {
        return new CommerceContainerMviModule_ProvideDefaultDecisionContextFactory(module, provider);
    }

    public static LocalDecisionContext provideDefaultDecisionContext(CommerceContainerMviModule module, LocalDecisionContext localDecisionContext) {
        // The module receives the resolved context and returns the default one, which may or may
        // not be the same object.
        LocalDecisionContext defaultContext = module.provideDefaultDecisionContext(localDecisionContext);
        // Throws NullPointerException when the module returns null.
        Preconditions.checkNotNullFromProvides(defaultContext);
        return defaultContext;
    }

    @Override
    public LocalDecisionContext get() {
        // Resolves the input context on every call; nothing is kept between calls.
        return provideDefaultDecisionContext(module, localDecisionContextProvider.get());
    }
}
