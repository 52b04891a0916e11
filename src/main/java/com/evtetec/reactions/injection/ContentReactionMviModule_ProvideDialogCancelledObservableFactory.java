/*
 * Provides the Observable of ContentReactionIntent that the module builds from a SystemEventRelay
 * for dialog cancellation. get() obtains the relay from relayProvider and passes it, together with
 * the stored module, to the static provideDialogCancelledObservable. That method forwards to the
 * module and throws if the module returns null. Construction goes only through create(), and every
 * get() repeats both the lookup and the module call.
 */
package com.evtetec.reactions.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.reactions.view.ContentReactionIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class ContentReactionMviModule_ProvideDialogCancelledObservableFactory
implements Factory<Observable<ContentReactionIntent>> {
    private final ContentReactionMviModule module;
    /**
     * Not touched until get(), so building the factory does not require a relay to exist yet.
     */
    private final Provider<SystemEventRelay> relayProvider;

    private ContentReactionMviModule_ProvideDialogCancelledObservableFactory(ContentReactionMviModule contentReactionMviModule, Provider<SystemEventRelay> provider) {
        this.module = contentReactionMviModule;
        this.relayProvider = provider;
    }

    public static ContentReactionMviModule_ProvideDialogCancelledObservableFactory create(ContentReactionMviModule contentReactionMviModule, Provider<SystemEventRelay> provider) {
        return new ContentReactionMviModule_ProvideDialogCancelledObservableFactory(contentReactionMviModule, provider);
    }

    /**
     * Static entry point usable without a factory; the module's observable goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Observable<ContentReactionIntent> provideDialogCancelledObservable(ContentReactionMviModule contentReactionMviModule, SystemEventRelay systemEventRelay) {
        Observable<ContentReactionIntent> observable = contentReactionMviModule.provideDialogCancelledObservable(systemEventRelay);
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }

    @Override
    public Observable<ContentReactionIntent> get() {
        return ContentReactionMviModule_ProvideDialogCancelledObservableFactory.provideDialogCancelledObservable(this.module, this.relayProvider.get());
    }
}
