/*
 * Supplies the SessionAnalyticsCallback binding by passing a TelxSessionViewModel from its
 * provider to the session module's provideAdobeTelxSessionAnalyticsCallback. get resolves the view
 * model on each call. The static method of the same name checks that the module did not return
 * null before handing the callback back.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.telx.TelxSessionViewModel;
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerSessionModule_ProvideAdobeTelxSessionAnalyticsCallbackFactory
        implements Factory<SessionAnalyticsCallback> {

    /**
     * Only stores the module and the view model provider. The view model is resolved later, inside
     * get.
     */
    public DisneyMediaPlayerSessionModule_ProvideAdobeTelxSessionAnalyticsCallbackFactory(
        DisneyMediaPlayerSessionModule module,
        Provider<TelxSessionViewModel> telxSessionViewModelProvider) {

        this.module = module;
        this.telxSessionViewModelProvider = telxSessionViewModelProvider;
    }

    private final DisneyMediaPlayerSessionModule module;

    private final Provider<TelxSessionViewModel> telxSessionViewModelProvider;

    @Override
    public SessionAnalyticsCallback get() {
        // The view model provider is called anew on every get, so whether callbacks share one view
        // model depends on how that provider is scoped.
        return provideAdobeTelxSessionAnalyticsCallback(
                        this.module, this.telxSessionViewModelProvider.get());
    }

    public static DisneyMediaPlayerSessionModule_ProvideAdobeTelxSessionAnalyticsCallbackFactory create(
            DisneyMediaPlayerSessionModule module,
            Provider<TelxSessionViewModel> telxSessionViewModelProvider) {

        return new DisneyMediaPlayerSessionModule_ProvideAdobeTelxSessionAnalyticsCallbackFactory(
                module, telxSessionViewModelProvider);
    }

    public static SessionAnalyticsCallback provideAdobeTelxSessionAnalyticsCallback(
            DisneyMediaPlayerSessionModule instance, TelxSessionViewModel telxSessionViewModel) {

        // NullPointerException with this message is thrown if the module returns null.
        return Preconditions.checkNotNull(instance.provideAdobeTelxSessionAnalyticsCallback(telxSessionViewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
