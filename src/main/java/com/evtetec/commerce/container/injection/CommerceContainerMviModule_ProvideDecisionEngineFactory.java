/*
 * Supplies the DecisionEngine built by the module from a CommerceContainer and a
 * LocalDecisionContext. create stores the module and both providers. get() resolves both and
 * passes them to the static provideDecisionEngine, which null-checks the engine. Two factories in
 * this package produce a LocalDecisionContext, and this factory uses whichever provider is passed
 * to create.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.view.item.CommerceContainer;
import com.evtetec.commerce.decisionengine.DecisionEngine;
import com.evtetec.cuento.conditionevaluator.LocalDecisionContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceContainerMviModule_ProvideDecisionEngineFactory implements Factory<DecisionEngine> {
    private final CommerceContainerMviModule module;
    private final Provider<CommerceContainer> commerceContainerProvider;
    /**
     * Typed only as LocalDecisionContext, so it can be fed by either context factory in this
     * package; the wiring in create decides which one.
     */
    private final Provider<LocalDecisionContext> localDecisionContextProvider;

    /**
     * Private; instances come only from create, with both providers kept unresolved.
     */
    private CommerceContainerMviModule_ProvideDecisionEngineFactory(CommerceContainerMviModule module, Provider<CommerceContainer> commerceContainerProvider, Provider<LocalDecisionContext> localDecisionContextProvider) {
        this.module = module;
        this.commerceContainerProvider = commerceContainerProvider;
        this.localDecisionContextProvider = localDecisionContextProvider;
    }

    public static CommerceContainerMviModule_ProvideDecisionEngineFactory create(CommerceContainerMviModule module, Provider<CommerceContainer> commerceContainerProvider, Provider<LocalDecisionContext> localDecisionContextProvider) {
        return new CommerceContainerMviModule_ProvideDecisionEngineFactory(module, commerceContainerProvider, localDecisionContextProvider);
    }

    public static DecisionEngine provideDecisionEngine(CommerceContainerMviModule module, CommerceContainer commerceContainer, LocalDecisionContext localDecisionContext) {
        DecisionEngine engine = module.provideDecisionEngine(commerceContainer, localDecisionContext);
        // The engine goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(engine);
        return engine;
    }

    @Override
    public DecisionEngine get() {
        // The container is resolved before the context, and the engine is not cached, so each call
        // builds a new one.
        return provideDecisionEngine(module, commerceContainerProvider.get(), localDecisionContextProvider.get());
    }
}
