/*
 * Supplies an Observable of MediaPlaylistIntent that the module builds from a ViewModelStoreOwner
 * and an initial intent. get() reads the owner provider, then the intent provider, and forwards
 * both to the static provideInitialIntentSource, which calls the module and refuses a null
 * observable.
 */
package com.evtetec.mediaplayer.playlist.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class MediaPlaylistMviModule_ProvideInitialIntentSourceFactory implements Factory<Observable<MediaPlaylistIntent>> {
    private final MediaPlaylistMviModule module;

    private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    /**
     * Read after the owner provider on each get(), so both values are resolved before the module
     * runs.
     */
    private final Provider<MediaPlaylistIntent> initialIntentProvider;

    private MediaPlaylistMviModule_ProvideInitialIntentSourceFactory(MediaPlaylistMviModule mediaPlaylistMviModule, Provider<ViewModelStoreOwner> provider, Provider<MediaPlaylistIntent> provider2) {
        this.module = mediaPlaylistMviModule;
        this.viewModelStoreOwnerProvider = provider;
        this.initialIntentProvider = provider2;
    }

    @Override
    public Observable<MediaPlaylistIntent> get() {
        // Each get() asks the module again, so a new observable may be built per call unless the
        // providers or the module share one.
        return provideInitialIntentSource(this.module, this.viewModelStoreOwnerProvider.get(), this.initialIntentProvider.get());
    }

    public static MediaPlaylistMviModule_ProvideInitialIntentSourceFactory create(MediaPlaylistMviModule mediaPlaylistMviModule, Provider<ViewModelStoreOwner> provider, Provider<MediaPlaylistIntent> provider2) {
        return new MediaPlaylistMviModule_ProvideInitialIntentSourceFactory(mediaPlaylistMviModule, provider, provider2);
    }

    /**
     * The static entry lets callers holding an owner and an intent build the source directly; a
     * null from the module throws a NullPointerException.
     */
    public static Observable<MediaPlaylistIntent> provideInitialIntentSource(MediaPlaylistMviModule mediaPlaylistMviModule, ViewModelStoreOwner viewModelStoreOwner, MediaPlaylistIntent mediaPlaylistIntent) {
        Observable<MediaPlaylistIntent> observable = mediaPlaylistMviModule.provideInitialIntentSource(viewModelStoreOwner, mediaPlaylistIntent);
        // The observable goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }
}
