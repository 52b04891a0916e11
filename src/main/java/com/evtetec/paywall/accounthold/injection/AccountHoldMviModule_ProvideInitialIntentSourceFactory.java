package com.evtetec.paywall.accounthold.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.paywall.accounthold.view.AccountHoldIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

/**
 * This provider builds the Observable that supplies the initial intent, tied to a ViewModelStoreOwner owner.
 */
public final class AccountHoldMviModule_ProvideInitialIntentSourceFactory implements Factory<Observable<AccountHoldIntent>> {
    private final AccountHoldMviModule module;
    private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;
    private final Provider<AccountHoldIntent> initialIntentProvider;
    /**
     * The parameter is named viewModelStoreOwnerProvider, but its type is ViewModelStoreOwner, and this class uses
     * it only by passing it on to the module.
     */
    private AccountHoldMviModule_ProvideInitialIntentSourceFactory(AccountHoldMviModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<AccountHoldIntent> initialIntentProvider) {
        this.module = module;
        this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
        this.initialIntentProvider = initialIntentProvider;
    }

    public static AccountHoldMviModule_ProvideInitialIntentSourceFactory create(AccountHoldMviModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider, Provider<AccountHoldIntent> initialIntentProvider) {
        return new AccountHoldMviModule_ProvideInitialIntentSourceFactory(module, viewModelStoreOwnerProvider, initialIntentProvider);
    }

    @Override
    public Observable<AccountHoldIntent> get() {
        // Both providers are resolved on every get call, and the Observable is rebuilt each time.
        return provideInitialIntentSource(this.module, this.viewModelStoreOwnerProvider.get(), this.initialIntentProvider.get());
    }
    public static Observable<AccountHoldIntent> provideInitialIntentSource(AccountHoldMviModule module, ViewModelStoreOwner viewModelStoreOwner, AccountHoldIntent initialIntent) {
        Observable<AccountHoldIntent> observable = module.provideInitialIntentSource(viewModelStoreOwner, initialIntent);
        // The Observable always goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }
}
