/*
 * Builds the CommerceContainerResultFactory from eight graph inputs: a DecisionEngine, an
 * EntitlementRepository of any type argument, a CommerceEventMapper, a PaywallRepository, a
 * TokenRepository, an Observable of Boolean for the introductory offer, a Courier and a
 * CommerceContextBuilder. create and the constructor store one provider for each input. get
 * resolves all eight in that order and hands them to the static method, which calls the module and
 * checks that the result is non-null. The module is invoked on every get, with no caching here.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.PaywallRepository;
import com.evtetec.commerce.container.CommerceEventMapper;
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.evtetec.commerce.decisionengine.DecisionEngine;
import com.evtetec.courier.Courier;
import com.evtetec.entitlement.EntitlementRepository;
import com.evtetec.identity.token.TokenRepository;
import com.evtetec.purchase.CommerceContextBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class CommerceContainerViewModelModule_ProvidesResultFactoryFactory implements Factory<CommerceContainerResultFactory> {
    /**
     * The fields are declared in a different order from the constructor parameters. The
     * constructor assigns each one by name, so reordering these declarations changes nothing.
     */
    private final Provider<DecisionEngine> decisionEngineProvider;
    /**
     * This provides the Observable itself, not a Boolean. get resolves the stream once per call,
     * and the module decides what to do with it.
     */
    private final Provider<Observable<Boolean>> introductoryOfferProvider;
    private final Provider<Courier> courierProvider;
    private final Provider<CommerceContextBuilder> commerceContextBuilderProvider;
    /**
     * The wildcard lets any EntitlementRepository parameterisation be bound. The module receives
     * it as EntitlementRepository<?>, so it cannot rely on the type argument.
     */
    private final Provider<EntitlementRepository<?>> entitlementRepositoryProvider;
    private final Provider<CommerceEventMapper> eventMapperProvider;
    private final Provider<PaywallRepository> paywallRepositoryProvider;
    private final Provider<TokenRepository> tokenRepositoryProvider;
    private final CommerceContainerViewModelModule module;

    /**
     * The parameter order here, mirrored by create, is also the order of the module method and of
     * get, with the introductory-offer observable sixth. Arguments pass by position, so a new
     * input must go into the same slot in all of these places.
     */
    private CommerceContainerViewModelModule_ProvidesResultFactoryFactory(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<DecisionEngine> decisionEngineProvider, Provider<EntitlementRepository<?>> entitlementRepositoryProvider, Provider<CommerceEventMapper> eventMapperProvider, Provider<PaywallRepository> paywallRepositoryProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<Observable<Boolean>> introductoryOfferProvider, Provider<Courier> courierProvider, Provider<CommerceContextBuilder> commerceContextBuilderProvider) {
        this.module = commerceContainerViewModelModule;
        this.decisionEngineProvider = decisionEngineProvider;
        this.entitlementRepositoryProvider = entitlementRepositoryProvider;
        this.eventMapperProvider = eventMapperProvider;
        this.paywallRepositoryProvider = paywallRepositoryProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
        this.introductoryOfferProvider = introductoryOfferProvider;
        this.courierProvider = courierProvider;
        this.commerceContextBuilderProvider = commerceContextBuilderProvider;
    }

    public static CommerceContainerViewModelModule_ProvidesResultFactoryFactory create(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<DecisionEngine> decisionEngineProvider, Provider<EntitlementRepository<?>> entitlementRepositoryProvider, Provider<CommerceEventMapper> eventMapperProvider, Provider<PaywallRepository> paywallRepositoryProvider, Provider<TokenRepository> tokenRepositoryProvider, Provider<Observable<Boolean>> introductoryOfferProvider, Provider<Courier> courierProvider, Provider<CommerceContextBuilder> commerceContextBuilderProvider) {
        return new CommerceContainerViewModelModule_ProvidesResultFactoryFactory(commerceContainerViewModelModule, decisionEngineProvider, entitlementRepositoryProvider, eventMapperProvider, paywallRepositoryProvider, tokenRepositoryProvider, introductoryOfferProvider, courierProvider, commerceContextBuilderProvider);
    }

    public static CommerceContainerResultFactory providesResultFactory(CommerceContainerViewModelModule commerceContainerViewModelModule, DecisionEngine decisionEngine, EntitlementRepository<?> entitlementRepository, CommerceEventMapper commerceEventMapper, PaywallRepository paywallRepository, TokenRepository tokenRepository, Observable<Boolean> observable, Courier courier, CommerceContextBuilder commerceContextBuilder) {
        CommerceContainerResultFactory providesResultFactory = commerceContainerViewModelModule.providesResultFactory(decisionEngine, entitlementRepository, commerceEventMapper, paywallRepository, tokenRepository, observable, courier, commerceContextBuilder);
        // The built result factory goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(providesResultFactory);
        return providesResultFactory;
    }

    @Override
    public CommerceContainerResultFactory get() {
        // Eight provider calls run before the module is reached. If any of them throws, the module
        // is not called and no result factory is built.
        return providesResultFactory(this.module, this.decisionEngineProvider.get(), this.entitlementRepositoryProvider.get(), this.eventMapperProvider.get(), this.paywallRepositoryProvider.get(), this.tokenRepositoryProvider.get(), this.introductoryOfferProvider.get(), this.courierProvider.get(), this.commerceContextBuilderProvider.get());
    }
}
