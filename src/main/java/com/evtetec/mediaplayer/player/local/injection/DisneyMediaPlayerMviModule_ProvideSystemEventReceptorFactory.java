/*
 * Supplies a SystemEventInterceptor by handing the DisneyMediaPlayerView from its provider to the
 * module's provideSystemEventReceptor. The static provideSystemEventReceptor passes the module's
 * result through only when it is non-null.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerView;
import com.evtetec.mvi.relay.SystemEventInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideSystemEventReceptorFactory
        implements Factory<SystemEventInterceptor> {

    /**
     * Stores the view provider without calling it, so no view is requested until get is called.
     */
    public DisneyMediaPlayerMviModule_ProvideSystemEventReceptorFactory(
        DisneyMediaPlayerMviModule module,
        Provider<DisneyMediaPlayerView> viewProvider) {

        this.module = module;
        this.viewProvider = viewProvider;
    }

    private final DisneyMediaPlayerMviModule module;

    private final Provider<DisneyMediaPlayerView> viewProvider;

    @Override
    public SystemEventInterceptor get() {
        // Each call resolves the view again and asks the module for an interceptor. Nothing is
        // reused across calls.
        return provideSystemEventReceptor(this.module, this.viewProvider.get());
    }

    public static DisneyMediaPlayerMviModule_ProvideSystemEventReceptorFactory create(
            DisneyMediaPlayerMviModule module,
            Provider<DisneyMediaPlayerView> viewProvider) {

        return new DisneyMediaPlayerMviModule_ProvideSystemEventReceptorFactory(module, viewProvider);
    }

    public static SystemEventInterceptor provideSystemEventReceptor(
            DisneyMediaPlayerMviModule instance, DisneyMediaPlayerView view) {
        // A null interceptor from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideSystemEventReceptor(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
