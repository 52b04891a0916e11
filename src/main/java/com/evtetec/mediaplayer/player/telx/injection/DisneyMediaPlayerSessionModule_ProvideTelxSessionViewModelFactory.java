/*
 * Supplies the TelxSessionViewModel for a player screen by passing an AndroidX Fragment and a set
 * of TelxSession objects to DisneyMediaPlayerSessionModule.provideTelxSessionViewModel. get()
 * resolves both providers on each call and goes through the static method. This keeps the module
 * call and the non-null check in one place for both the instance path and the static path.
 */
package com.evtetec.mediaplayer.player.telx.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.telx.TelxSession;
import com.evtetec.telx.TelxSessionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DisneyMediaPlayerSessionModule_ProvideTelxSessionViewModelFactory implements Factory<TelxSessionViewModel> {
    private final Provider<Fragment> fragmentProvider;
    private final DisneyMediaPlayerSessionModule module;
    /**
     * Yields the Set of TelxSession handed to the module; this factory passes an empty set through
     * unchanged and leaves any handling of it to the module.
     */
    private final Provider<Set<TelxSession>> telxSessionsProvider;

    public DisneyMediaPlayerSessionModule_ProvideTelxSessionViewModelFactory(DisneyMediaPlayerSessionModule module, Provider<Fragment> fragmentProvider, Provider<Set<TelxSession>> telxSessionsProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.telxSessionsProvider = telxSessionsProvider;
    }

    public static DisneyMediaPlayerSessionModule_ProvideTelxSessionViewModelFactory create(DisneyMediaPlayerSessionModule module, Provider<Fragment> fragmentProvider, Provider<Set<TelxSession>> telxSessionsProvider) {
        return new DisneyMediaPlayerSessionModule_ProvideTelxSessionViewModelFactory(module, fragmentProvider, telxSessionsProvider);
    }

    public static TelxSessionViewModel provideTelxSessionViewModel(DisneyMediaPlayerSessionModule instance, Fragment fragment, Set<TelxSession> telxSessions) {
        TelxSessionViewModel provideTelxSessionViewModel = instance.provideTelxSessionViewModel(fragment, telxSessions);
        // Throws NullPointerException if the module returns null.
        Preconditions.checkNotNullFromProvides(provideTelxSessionViewModel);
        return provideTelxSessionViewModel;
    }

    @Override
    public TelxSessionViewModel get() {
        return provideTelxSessionViewModel(this.module, this.fragmentProvider.get(), this.telxSessionsProvider.get());
    }
}
