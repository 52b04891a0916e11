/*
 * Produces the SessionAnalyticsCallback for a media player session by asking
 * DisneyMediaPlayerSessionModule to build one from a TelxSessionViewModel. get() resolves the view
 * model from its provider on every call and hands it, with the stored module, to the static
 * provideAdobeTelxSessionAnalyticsCallback method. The module call and the non-null check both sit
 * in that static method, so get() and direct callers of the static form behave the same.
 */
package com.evtetec.mediaplayer.player.telx.injection;

import com.evtetec.telx.TelxSessionViewModel;
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerSessionModule_ProvideAdobeTelxSessionAnalyticsCallbackFactory implements Factory<SessionAnalyticsCallback> {
    private final DisneyMediaPlayerSessionModule module;
    private final Provider<TelxSessionViewModel> telxSessionViewModelProvider;

    public DisneyMediaPlayerSessionModule_ProvideAdobeTelxSessionAnalyticsCallbackFactory(DisneyMediaPlayerSessionModule module, Provider<TelxSessionViewModel> telxSessionViewModelProvider) {
        this.module = module;
        this.telxSessionViewModelProvider = telxSessionViewModelProvider;
    }

    public static DisneyMediaPlayerSessionModule_ProvideAdobeTelxSessionAnalyticsCallbackFactory create(DisneyMediaPlayerSessionModule module, Provider<TelxSessionViewModel> telxSessionViewModelProvider) {
        return new DisneyMediaPlayerSessionModule_ProvideAdobeTelxSessionAnalyticsCallbackFactory(module, telxSessionViewModelProvider);
    }

    /**
     * Static form used by generated components; the module decides the callback and the value is
     * returned unchanged after the Preconditions.checkNotNullFromProvides call.
     */
    public static SessionAnalyticsCallback provideAdobeTelxSessionAnalyticsCallback(DisneyMediaPlayerSessionModule instance, TelxSessionViewModel telxSessionViewModel) {
        SessionAnalyticsCallback provideAdobeTelxSessionAnalyticsCallback = instance.provideAdobeTelxSessionAnalyticsCallback(telxSessionViewModel);
        // Dagger's check throws NullPointerException when the module yields null, so callers never
        // receive a null callback.
        Preconditions.checkNotNullFromProvides(provideAdobeTelxSessionAnalyticsCallback);
        return provideAdobeTelxSessionAnalyticsCallback;
    }

    @Override
    public SessionAnalyticsCallback get() {
        // Each call invokes the module again, with whatever view model the provider returns at
        // that time.
        return provideAdobeTelxSessionAnalyticsCallback(this.module, this.telxSessionViewModelProvider.get());
    }
}
