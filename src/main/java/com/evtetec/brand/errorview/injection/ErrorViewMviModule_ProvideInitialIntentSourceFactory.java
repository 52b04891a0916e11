/*
 * A Dagger factory that supplies an Observable of ErrorIntent for the start of the screen. create
 * fixes the module, a ViewModelStoreOwner provider and an ErrorIntent provider. On each get both
 * providers are queried, and the owner and the intent go to the static provideInitialIntentSource,
 * which lets the module build the stream and rejects null.
 */
package com.evtetec.brand.errorview.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.brand.errorview.view.ErrorIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ErrorViewMviModule_ProvideInitialIntentSourceFactory implements Factory<Observable<ErrorIntent>> {
    private final ErrorViewMviModule module;

    /**
     * The owner given to the module, queried once for each get call.
     */
    private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    /**
     * Supplies the intent that the module turns into the stream. It can be wired to the
     * initial-intent factory, but any ErrorIntent provider fits.
     */
    private final Provider<ErrorIntent> initialIntentProvider;

    private ErrorViewMviModule_ProvideInitialIntentSourceFactory(ErrorViewMviModule module, Provider<ViewModelStoreOwner> provider, Provider<ErrorIntent> provider2) {
        this.module = module;
        this.viewModelStoreOwnerProvider = provider;
        this.initialIntentProvider = provider2;
    }

    public static ErrorViewMviModule_ProvideInitialIntentSourceFactory create(ErrorViewMviModule module, Provider<ViewModelStoreOwner> provider, Provider<ErrorIntent> provider2) {
        return new ErrorViewMviModule_ProvideInitialIntentSourceFactory(module, provider, provider2);
    }

    /**
     * The owner is passed in, so the module can tie this stream to that owner's store; the result
     * goes through Preconditions.checkNotNullFromProvides.
     */
    public static Observable<ErrorIntent> provideInitialIntentSource(ErrorViewMviModule instance, ViewModelStoreOwner viewModelStoreOwner, ErrorIntent errorIntent) {
        Observable<ErrorIntent> observable = instance.provideInitialIntentSource(viewModelStoreOwner, errorIntent);
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<ErrorIntent> get() {
        // The owner provider is called before the intent provider. Neither value is kept, so each
        // call may build a new Observable.
        return provideInitialIntentSource(this.module, this.viewModelStoreOwnerProvider.get(), this.initialIntentProvider.get());
    }
}
