/*
 * Supplies the connect-intent stream of CommerceContainerIntent, which the module builds from a
 * ViewModelStoreOwner, the CommerceContainer and the CommerceArguments. create stores the module
 * and three providers. get() resolves all three in order and passes them to the static
 * provideMviCycleConnectIntentSource, which returns the stream only when it is not null. Nothing
 * is cached between calls.
 */
package com.evtetec.commerce.container.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.commerce.container.CommerceArguments;
import com.evtetec.commerce.container.view.CommerceContainerIntent;
import com.evtetec.commerce.container.view.item.CommerceContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class CommerceContainerMviModule_ProvideMviCycleConnectIntentSourceFactory implements Factory<Observable<CommerceContainerIntent>> {
    private final CommerceContainerMviModule module;
    /**
     * The ViewModelStoreOwner is handed to the module as it is; the module decides how to use it.
     */
    private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;
    /**
     * Also used by the decision-engine factory, so both factories get their container from the
     * graph rather than building their own.
     */
    private final Provider<CommerceContainer> commerceContainerProvider;
    /**
     * Also used by the commerce decision mapper factory; this factory resolves its own instance
     * through its own provider.
     */
    private final Provider<CommerceArguments> commerceArgumentsProvider;

    /**
     * Private; reached only through create, with the three providers stored unresolved.
     */
    private CommerceContainerMviModule_ProvideMviCycleConnectIntentSourceFactory(CommerceContainerMviModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<CommerceContainer> commerceContainerProvider, Provider<CommerceArguments> commerceArgumentsProvider) {
        this.module = module;
        this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
        this.commerceContainerProvider = commerceContainerProvider;
        this.commerceArgumentsProvider = commerceArgumentsProvider;
    }

    /**
     * Each parameter has a different type, so a misordered argument here fails to compile rather
     * than miswiring.
     */
    public static CommerceContainerMviModule_ProvideMviCycleConnectIntentSourceFactory create(CommerceContainerMviModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<CommerceContainer> commerceContainerProvider, Provider<CommerceArguments> commerceArgumentsProvider) {
        return new CommerceContainerMviModule_ProvideMviCycleConnectIntentSourceFactory(module, viewModelStoreOwnerProvider, commerceContainerProvider, commerceArgumentsProvider);
    }

    public static Observable<CommerceContainerIntent> provideMviCycleConnectIntentSource(CommerceContainerMviModule module, ViewModelStoreOwner viewModelStoreOwner, CommerceContainer commerceContainer, CommerceArguments commerceArguments) {
        // The module receives the owner, the container and the arguments in that order.
        Observable<CommerceContainerIntent> observable = module.provideMviCycleConnectIntentSource(viewModelStoreOwner, commerceContainer, commerceArguments);
        // The stream goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<CommerceContainerIntent> get() {
        // The owner, container and arguments are resolved left to right on every call. An
        // exception from one provider stops the later ones and the module call.
        return provideMviCycleConnectIntentSource(module, viewModelStoreOwnerProvider.get(), commerceContainerProvider.get(), commerceArgumentsProvider.get());
    }
}
