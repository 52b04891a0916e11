/*
 * Supplies the Observable of ContentReactionIntent that the module derives from a
 * SystemEventRelay. Each get() fetches the relay from its provider and hands it, with the held
 * module, to the static provideConfigurationChangedObservable, which delegates to the module and
 * rejects a null result. Instances come only from create() because the constructor is private.
 * Nothing is cached between calls.
 */
package com.evtetec.reactions.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.reactions.view.ContentReactionIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ContentReactionMviModule_ProvideConfigurationChangedObservableFactory
implements Factory<Observable<ContentReactionIntent>> {
    private final ContentReactionMviModule module;
    /**
     * Read only inside get(), never at construction, so the relay need not be available when the
     * factory is created; each call can receive a different relay.
     */
    private final Provider<SystemEventRelay> relayProvider;

    private ContentReactionMviModule_ProvideConfigurationChangedObservableFactory(ContentReactionMviModule contentReactionMviModule, Provider<SystemEventRelay> provider) {
        this.module = contentReactionMviModule;
        this.relayProvider = provider;
    }

    public static ContentReactionMviModule_ProvideConfigurationChangedObservableFactory create(ContentReactionMviModule contentReactionMviModule, Provider<SystemEventRelay> provider) {
        return new ContentReactionMviModule_ProvideConfigurationChangedObservableFactory(contentReactionMviModule, provider);
    }

    /**
     * Static entry point usable without a factory instance; the module's result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Observable<ContentReactionIntent> provideConfigurationChangedObservable(ContentReactionMviModule contentReactionMviModule, SystemEventRelay systemEventRelay) {
        Observable<ContentReactionIntent> observable = contentReactionMviModule.provideConfigurationChangedObservable(systemEventRelay);
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<ContentReactionIntent> get() {
        return ContentReactionMviModule_ProvideConfigurationChangedObservableFactory.provideConfigurationChangedObservable(this.module, this.relayProvider.get());
    }
}
