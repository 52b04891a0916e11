/*
 * Supplies the CommerceEventMapper that the module's provideCommerceDecisionMapper builds from
 * twelve dependencies: identity, decision engine, entitlements, system events, account holds,
 * configuration, two Boolean streams, arguments, a BillingClient and tokens. create stores the
 * module and twelve providers without resolving them. get() resolves every provider on each call
 * and hands the values to the static provideCommerceDecisionMapper, which forwards them to the
 * module and null-checks the mapper. All the call sites pass the dependencies by position in one
 * fixed order, so the constructor, create, get and the static method must change together when a
 * dependency is added or removed.
 */
package com.evtetec.commerce.container.injection;

import com.android.billingclient.api.BillingClient;
import com.evtetec.commerce.container.CommerceArguments;
import com.evtetec.commerce.container.CommerceEventMapper;
import com.evtetec.commerce.container.DecisionEngineEntitlementUpdateAction;
import com.evtetec.commerce.container.configuration.CommerceContainerConfiguration;
import com.evtetec.commerce.decisionengine.DecisionEngine;
import com.evtetec.entitlement.AccountHoldRepository;
import com.evtetec.entitlement.EntitlementRepository;
import com.evtetec.identity.core.IdentityProvider;
import com.evtetec.identity.token.TokenRepository;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

/**
 * Implementing Factory lets the graph get a mapper through get() alone, without knowing any of the
 * twelve inputs.
 */
public final class CommerceContainerMviModule_ProvideCommerceDecisionMapperFactory implements Factory<CommerceEventMapper> {
    private final CommerceContainerMviModule module;
    /**
     * The provider fields follow the same order as the parameter lists below; keeping that order
     * makes the positional call sites easy to check.
     */
    private final Provider<IdentityProvider<?>> oneIdRepositoryProvider;
    private final Provider<DecisionEngine> decisionEngineProvider;
    /**
     * The name is used as it stands; the wildcard type accepts an EntitlementRepository of any
     * type argument.
     */
    private final Provider<EntitlementRepository<?>> dtciEntitlementRepositoryProvider;
    private final Provider<SystemEventRelay> systemEventRelayProvider;
    private final Provider<AccountHoldRepository> accountHoldRepositoryProvider;
    private final Provider<DecisionEngineEntitlementUpdateAction> decisionEngineEntitlementUpdateActionProvider;
    private final Provider<CommerceContainerConfiguration> configurationProvider;
    /**
     * Has the same type, Provider<Observable<Boolean>>, as introductoryOfferProvider, so the
     * compiler cannot detect the two being swapped at any positional call. userEligibility always
     * comes first.
     */
    private final Provider<Observable<Boolean>> userEligibilityProvider;
    private final Provider<Observable<Boolean>> introductoryOfferProvider;
    private final Provider<CommerceArguments> commerceArgumentsProvider;
    /**
     * BillingClient comes from the Play Billing library; this factory only resolves it and passes
     * it to the module.
     */
    private final Provider<BillingClient> billingClientProvider;
    private final Provider<TokenRepository> tokenRepositoryProvider;


    /**
     * Private, so create is the only way to build the factory; each provider is stored without
     * being resolved, so no dependency is created until get() runs.
     */
    private CommerceContainerMviModule_ProvideCommerceDecisionMapperFactory(CommerceContainerMviModule module,
                                                                            Provider<IdentityProvider<?>> oneIdRepositoryProvider,
                                                                            Provider<DecisionEngine> decisionEngineProvider,
                                                                            Provider<EntitlementRepository<?>> dtciEntitlementRepositoryProvider,
                                                                            Provider<SystemEventRelay> systemEventRelayProvider,
                                                                            Provider<AccountHoldRepository> accountHoldRepositoryProvider,
                                                                            Provider<DecisionEngineEntitlementUpdateAction> decisionEngineEntitlementUpdateActionProvider,
                                                                            Provider<CommerceContainerConfiguration> configurationProvider,
                                                                            Provider<Observable<Boolean>> userEligibilityProvider,
                                                                            Provider<Observable<Boolean>> introductoryOfferProvider,
                                                                            Provider<CommerceArguments> commerceArgumentsProvider,
                                                                            Provider<BillingClient> billingClientProvider,
                                                                            Provider<TokenRepository> tokenRepositoryProvider) {
        this.module = module;
        this.oneIdRepositoryProvider = oneIdRepositoryProvider;
        this.decisionEngineProvider = decisionEngineProvider;
        this.dtciEntitlementRepositoryProvider = dtciEntitlementRepositoryProvider;
        this.systemEventRelayProvider = systemEventRelayProvider;
        this.accountHoldRepositoryProvider = accountHoldRepositoryProvider;
        this.decisionEngineEntitlementUpdateActionProvider = decisionEngineEntitlementUpdateActionProvider;
        this.configurationProvider = configurationProvider;
        this.userEligibilityProvider = userEligibilityProvider;
        this.introductoryOfferProvider = introductoryOfferProvider;
        this.commerceArgumentsProvider = commerceArgumentsProvider;
        this.billingClientProvider = billingClientProvider;
        this.tokenRepositoryProvider = tokenRepositoryProvider;
    }

    /**
     * Passes its thirteen arguments straight through in the same order. Reordering the two
     * Observable<Boolean> providers here would compile but pair each stream with the wrong field.
     */
    public static CommerceContainerMviModule_ProvideCommerceDecisionMapperFactory create(CommerceContainerMviModule module,
                                                Provider<IdentityProvider<?>> oneIdRepositoryProvider,
                                                Provider<DecisionEngine> decisionEngineProvider,
                                                Provider<EntitlementRepository<?>> dtciEntitlementRepositoryProvider,
                                                Provider<SystemEventRelay> systemEventRelayProvider,
                                                Provider<AccountHoldRepository> accountHoldRepositoryProvider,
                                                Provider<DecisionEngineEntitlementUpdateAction> decisionEngineEntitlementUpdateActionProvider,
                                                Provider<CommerceContainerConfiguration> configurationProvider,
                                                Provider<Observable<Boolean>> userEligibilityProvider,
                                                Provider<Observable<Boolean>> introductoryOfferProvider,
                                                Provider<CommerceArguments> commerceArgumentsProvider,
                                                Provider<BillingClient> billingClientProvider,
                                                Provider<TokenRepository> tokenRepositoryProvider) {
        // Argument order matches the constructor's parameter order exactly, position by position.
        return new CommerceContainerMviModule_ProvideCommerceDecisionMapperFactory(module,
                oneIdRepositoryProvider,
                decisionEngineProvider,
                dtciEntitlementRepositoryProvider,
                systemEventRelayProvider,
                accountHoldRepositoryProvider,
                decisionEngineEntitlementUpdateActionProvider,
                configurationProvider,
                userEligibilityProvider,
                introductoryOfferProvider,
                commerceArgumentsProvider,
                billingClientProvider,
                tokenRepositoryProvider);
    }

    @Override
    public CommerceEventMapper get() {
        // Each of the twelve providers is resolved on every call, left to right as written, before
        // the module method runs. If any provider throws, the later providers are not resolved and
        // the module is not called.
        return provideCommerceDecisionMapper(module,
                oneIdRepositoryProvider.get(),
                decisionEngineProvider.get(),
                dtciEntitlementRepositoryProvider.get(),
                systemEventRelayProvider.get(),
                accountHoldRepositoryProvider.get(),
                decisionEngineEntitlementUpdateActionProvider.get(),
                configurationProvider.get(),
                userEligibilityProvider.get(),
                introductoryOfferProvider.get(),
                commerceArgumentsProvider.get(),
                billingClientProvider.get(),
                tokenRepositoryProvider.get());
    }

    /**
     * Takes values that are already resolved, so code holding the instances can skip the
     * providers. It only forwards them to the module and null-checks the result.
     */
    public static CommerceEventMapper provideCommerceDecisionMapper(CommerceContainerMviModule module,
                                                                    IdentityProvider<?> oneIdRepository,
                                                                    DecisionEngine decisionEngine,
                                                                    EntitlementRepository<?> dtciEntitlementRepository,
                                                                    SystemEventRelay systemEventRelay,
                                                                    AccountHoldRepository accountHoldRepository,
                                                                    DecisionEngineEntitlementUpdateAction decisionEngineEntitlementUpdateAction,
                                                                    CommerceContainerConfiguration configuration,
                                                                    Observable<Boolean> userEligibility,
                                                                    Observable<Boolean> introductoryOffer,
                                                                    CommerceArguments commerceArguments,
                                                                    BillingClient billingClient,
                                                                    TokenRepository tokenRepository) {
        // The order mirrors the module method's parameters. The two Boolean streams go in as
        // userEligibility, then introductoryOffer.
        CommerceEventMapper mapper = module.provideCommerceDecisionMapper(oneIdRepository,
                decisionEngine,
                dtciEntitlementRepository,
                systemEventRelay,
                accountHoldRepository,
                decisionEngineEntitlementUpdateAction,
                configuration,
                userEligibility,
                introductoryOffer,
                commerceArguments,
                billingClient,
                tokenRepository);
        // The mapper goes through Preconditions.checkNotNullFromProvides before it is handed out,
        // just as the other factories in this package do.
        Preconditions.checkNotNullFromProvides(mapper);
        // Returned as built, with no wrapping or caching, so each caller receives the exact object
        // the module made.
        return mapper;
    }
}
