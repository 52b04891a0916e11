package com.evtetec.espnbetsheet.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.espnbetsheet.view.EspnBetIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

/**
 * Supplies the stream that carries the initial intent. It takes the ViewModelStoreOwner as well as the
 * intent, so the module can tie that emission to it.
 */
public final class EspnBetMviModule_ProvideInitialIntentSourceFactory implements Factory<Observable<EspnBetIntent>> {
    private final EspnBetMviModule module;
    private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;
    private final Provider<EspnBetIntent> initialIntentProvider;

    private EspnBetMviModule_ProvideInitialIntentSourceFactory(EspnBetMviModule module,
            Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<EspnBetIntent> initialIntentProvider) {
        this.module = module;
        this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
        this.initialIntentProvider = initialIntentProvider;
    }

    public static EspnBetMviModule_ProvideInitialIntentSourceFactory create(EspnBetMviModule module,
            Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<EspnBetIntent> initialIntentProvider) {
        return new EspnBetMviModule_ProvideInitialIntentSourceFactory(module, viewModelStoreOwnerProvider,
                initialIntentProvider);
    }

    /**
     * Both arguments go to the module unchanged; what the ViewModelStoreOwner is used for is decided
     * there. A null observable is rejected.
     */
    public static Observable<EspnBetIntent> provideInitialIntentSource(EspnBetMviModule module,
            ViewModelStoreOwner viewModelStoreOwner, EspnBetIntent intent) {
        Observable<EspnBetIntent> observable = module.provideInitialIntentSource(viewModelStoreOwner, intent);
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<EspnBetIntent> get() {
        // The ViewModelStoreOwner is passed first and the intent second, matching the module method's
        // parameter order.
        return provideInitialIntentSource(module, viewModelStoreOwnerProvider.get(), initialIntentProvider.get());
    }
}
