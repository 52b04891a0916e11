/*
 * Builds the Observable of the initial ContentReactionIntent by combining a ViewModelStoreOwner
 * with an already provided intent through ContentReactionMviModule.provideInitialIntentSource.
 * get() resolves the store owner first and the intent second, then calls the static method, which
 * forwards both to the module and rejects a null observable. Only create() can construct the
 * factory, and nothing is memoized.
 */
package com.evtetec.reactions.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.reactions.view.ContentReactionIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ContentReactionMviModule_ProvideInitialIntentSourceFactory
implements Factory<Observable<ContentReactionIntent>> {
    /**
     * Supplies the intent the observable is built around; it is fetched again on each get().
     */
    private final Provider<ContentReactionIntent> initialIntentProvider;
    private final ContentReactionMviModule module;
    /**
     * Resolved before the intent in get(), which matches the module method's parameter order of
     * owner first, then intent.
     */
    private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    private ContentReactionMviModule_ProvideInitialIntentSourceFactory(ContentReactionMviModule contentReactionMviModule, Provider<ViewModelStoreOwner> provider, Provider<ContentReactionIntent> provider2) {
        this.module = contentReactionMviModule;
        this.viewModelStoreOwnerProvider = provider;
        this.initialIntentProvider = provider2;
    }

    public static ContentReactionMviModule_ProvideInitialIntentSourceFactory create(ContentReactionMviModule contentReactionMviModule, Provider<ViewModelStoreOwner> provider, Provider<ContentReactionIntent> provider2) {
        return new ContentReactionMviModule_ProvideInitialIntentSourceFactory(contentReactionMviModule, provider, provider2);
    }

    /**
     * Static entry point usable without a factory; the module's observable goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Observable<ContentReactionIntent> provideInitialIntentSource(ContentReactionMviModule contentReactionMviModule, ViewModelStoreOwner viewModelStoreOwner, ContentReactionIntent contentReactionIntent) {
        Observable<ContentReactionIntent> observable = contentReactionMviModule.provideInitialIntentSource(viewModelStoreOwner, contentReactionIntent);
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<ContentReactionIntent> get() {
        // Each provider is called once per get(), so two calls may pass different owners or
        // intents to the module.
        return ContentReactionMviModule_ProvideInitialIntentSourceFactory.provideInitialIntentSource(this.module, this.viewModelStoreOwnerProvider.get(), this.initialIntentProvider.get());
    }
}
