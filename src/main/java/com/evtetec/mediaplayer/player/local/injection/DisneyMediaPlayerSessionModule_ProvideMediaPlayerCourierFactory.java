/*
 * Supplies the media player's Courier by giving the session module a parent Courier and a
 * TelxSessionViewModel, then returning what provideMediaPlayerCourier builds from them. get
 * resolves both providers in order, parent first. It passes them with the stored module to the
 * static method, which rejects a null result.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.courier.Courier;
import com.evtetec.telx.TelxSessionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerSessionModule_ProvideMediaPlayerCourierFactory implements Factory<Courier> {

    public DisneyMediaPlayerSessionModule_ProvideMediaPlayerCourierFactory(
        DisneyMediaPlayerSessionModule module,
        Provider<Courier> parentProvider,
        Provider<TelxSessionViewModel> telxSessionViewModelProvider) {

        this.module = module;
        this.parentProvider = parentProvider;
        this.telxSessionViewModelProvider = telxSessionViewModelProvider;
    }

    private final DisneyMediaPlayerSessionModule module;

    /**
     * A separate provider of the same Courier type. The module receives its value as the parent
     * argument, apart from the Courier this factory returns.
     */
    private final Provider<Courier> parentProvider;

    private final Provider<TelxSessionViewModel> telxSessionViewModelProvider;

    @Override
    public Courier get() {
        // Arguments resolve left to right, so the parent Courier is obtained before the view model
        // on every call.
        return provideMediaPlayerCourier(
                        this.module, this.parentProvider.get(), this.telxSessionViewModelProvider.get());
    }

    public static DisneyMediaPlayerSessionModule_ProvideMediaPlayerCourierFactory create(
            DisneyMediaPlayerSessionModule module,
            Provider<Courier> parentProvider,
            Provider<TelxSessionViewModel> telxSessionViewModelProvider) {

        return new DisneyMediaPlayerSessionModule_ProvideMediaPlayerCourierFactory(
                module, parentProvider, telxSessionViewModelProvider);
    }

    public static Courier provideMediaPlayerCourier(
            DisneyMediaPlayerSessionModule instance,
            Courier parent,
            TelxSessionViewModel telxSessionViewModel) {

        // A null Courier from the module triggers NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideMediaPlayerCourier(parent, telxSessionViewModel),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
