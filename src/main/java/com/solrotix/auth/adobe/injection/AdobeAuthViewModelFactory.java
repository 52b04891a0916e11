/*
 * Dagger factory that builds a new AdobeAuthInjector on each get call. It resolves eight of its
 * nine providers at that moment and passes them in the injector's argument order, unboxing the
 * debug flag. The V2AdobeAuthUseCase provider is handed over unresolved. The constructor's
 * parameter order, the field order and the injector's argument order differ from one another, so
 * each value is matched by its field and not by its position.
 */
package com.solrotix.auth.adobe.injection;

import android.content.Context;

import com.solrotix.auth.adobe.core.ProviderUrlProvider;
import com.solrotix.auth.adobe.core.observability.AuthEventListener;
import com.solrotix.auth.adobe.core.repository.AdobeConfig;
import com.solrotix.auth.adobe.core.repository.AdobePassRepository;
import com.solrotix.auth.adobe.domain.usecase.V2AdobeAuthUseCase;
import com.solrotix.coroutines.AppCoroutineDispatchers;
import com.solrotix.fantasy.application.injection.player.CoroutinesScopesModule_ProvidesAppCoroutineDispatchersFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AdobeAuthViewModelFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<AdobeConfig> coreProvider;
    public final Provider<Boolean> debugFlagProvider;
    public final Provider<AppCoroutineDispatchers> dispatchersProvider;
    public final Provider<AdobePassRepository> localRepositoryProvider;
    public final Provider<AuthEventListener> observabilityProvider;
    public final Provider<CoroutineScope> scopeProvider;
    /**
     * Despite its name, this field supplies a ProviderUrlProvider, which get passes sixth to the
     * injector.
     */
    public final Provider<ProviderUrlProvider> useCaseProvider;
    /**
     * Despite its name, this field supplies the V2AdobeAuthUseCase, and get passes the provider
     * itself rather than its value, so the injector decides when, or whether, to resolve it.
     */
    public final Provider<V2AdobeAuthUseCase> repositoryProvider;

    /**
     * Callers must pass arguments in this signature's order. The dispatcher source is typed as the
     * concrete dispatchers module factory, and it is stored as a plain Provider of
     * AppCoroutineDispatchers.
     */
    public AdobeAuthViewModelFactory(Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider, Provider<AdobeConfig> coreProvider, 
            CoroutinesScopesModule_ProvidesAppCoroutineDispatchersFactory dispatchersProvider, Provider<AdobePassRepository> localRepositoryProvider, 
            Provider<ProviderUrlProvider> useCaseProvider, Provider<AuthEventListener> observabilityProvider, Provider<Boolean> debugFlagProvider, 
            Provider<V2AdobeAuthUseCase> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.coreProvider = coreProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.localRepositoryProvider = localRepositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.observabilityProvider = observabilityProvider;
        this.debugFlagProvider = debugFlagProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Each call resolves every listed provider again and builds a new injector; whether the
        // resolved values are shared between calls depends on the providers.
        return new AdobeAuthInjector(
            this.contextProvider.get(),
            this.scopeProvider.get(),
            this.coreProvider.get(),
            this.dispatchersProvider.get(),
            this.localRepositoryProvider.get(),
            this.useCaseProvider.get(),
            this.observabilityProvider.get(),
            this.debugFlagProvider.get().booleanValue(),
            this.repositoryProvider
        );
    }
}
