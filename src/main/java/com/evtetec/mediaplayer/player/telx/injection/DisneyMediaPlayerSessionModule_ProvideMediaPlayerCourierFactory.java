/*
 * Builds the Courier used by the media player by handing a parent Courier and a
 * TelxSessionViewModel to DisneyMediaPlayerSessionModule.provideMediaPlayerCourier. get() pulls
 * both inputs from their providers, parent first, and routes them through the static method, which
 * calls the module and rejects a null result.
 */
package com.evtetec.mediaplayer.player.telx.injection;

import com.evtetec.courier.Courier;
import com.evtetec.telx.TelxSessionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerSessionModule_ProvideMediaPlayerCourierFactory implements Factory<Courier> {
    /**
     * Supplies the existing Courier that the module receives alongside the view model; callers get
     * whatever Courier the module returns, not necessarily this one.
     */
    private final Provider<Courier> parentProvider;
    private final DisneyMediaPlayerSessionModule module;
    private final Provider<TelxSessionViewModel> telxSessionViewModelProvider;

    public DisneyMediaPlayerSessionModule_ProvideMediaPlayerCourierFactory(DisneyMediaPlayerSessionModule module, Provider<Courier> parentProvider, Provider<TelxSessionViewModel> telxSessionViewModelProvider) {
        this.module = module;
        this.parentProvider = parentProvider;
        this.telxSessionViewModelProvider = telxSessionViewModelProvider;
    }

    public static DisneyMediaPlayerSessionModule_ProvideMediaPlayerCourierFactory create(DisneyMediaPlayerSessionModule module, Provider<Courier> parentProvider, Provider<TelxSessionViewModel> telxSessionViewModelProvider) {
        return new DisneyMediaPlayerSessionModule_ProvideMediaPlayerCourierFactory(module, parentProvider, telxSessionViewModelProvider);
    }

    public static Courier provideMediaPlayerCourier(DisneyMediaPlayerSessionModule instance, Courier courier, TelxSessionViewModel telxSessionViewModel) {
        Courier provideMediaPlayerCourier = instance.provideMediaPlayerCourier(courier, telxSessionViewModel);
        // A null from the module ends here with a NullPointerException instead of reaching the
        // classes that inject it.
        Preconditions.checkNotNullFromProvides(provideMediaPlayerCourier);
        return provideMediaPlayerCourier;
    }

    @Override
    public Courier get() {
        return provideMediaPlayerCourier(this.module, this.parentProvider.get(), this.telxSessionViewModelProvider.get());
    }
}
