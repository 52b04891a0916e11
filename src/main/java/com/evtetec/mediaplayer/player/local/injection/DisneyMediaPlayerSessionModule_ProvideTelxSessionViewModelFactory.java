/*
 * Supplies a TelxSessionViewModel by passing a Fragment and a Set of TelxSession values to the
 * session module's provideTelxSessionViewModel. get resolves both providers on each call, fragment
 * first. The static provideTelxSessionViewModel returns the module's view model only if it is
 * non-null. The analytics callback and courier factories in this package take a
 * TelxSessionViewModel provider as input.
 */
package com.evtetec.mediaplayer.player.local.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.telx.TelxSession;
import com.evtetec.telx.TelxSessionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class DisneyMediaPlayerSessionModule_ProvideTelxSessionViewModelFactory
        implements Factory<TelxSessionViewModel> {

    public DisneyMediaPlayerSessionModule_ProvideTelxSessionViewModelFactory(
        DisneyMediaPlayerSessionModule module,
        Provider<Fragment> fragmentProvider,
        Provider<Set<TelxSession>> telxSessionsProvider) {

        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.telxSessionsProvider = telxSessionsProvider;
    }

    private final DisneyMediaPlayerSessionModule module;

    private final Provider<Fragment> fragmentProvider;

    /**
     * The set goes to the module exactly as this provider returns it. An empty set is not rejected
     * here.
     */
    private final Provider<Set<TelxSession>> telxSessionsProvider;

    @Override
    public TelxSessionViewModel get() {
        return provideTelxSessionViewModel(
                        this.module, this.fragmentProvider.get(), this.telxSessionsProvider.get());
    }

    public static DisneyMediaPlayerSessionModule_ProvideTelxSessionViewModelFactory create(
            DisneyMediaPlayerSessionModule module,
            Provider<Fragment> fragmentProvider,
            Provider<Set<TelxSession>> telxSessionsProvider) {

        return new DisneyMediaPlayerSessionModule_ProvideTelxSessionViewModelFactory(
                module, fragmentProvider, telxSessionsProvider);
    }

    public static TelxSessionViewModel provideTelxSessionViewModel(
            DisneyMediaPlayerSessionModule instance,
            Fragment fragment,
            Set<TelxSession> telxSessions) {

        // If the module returns null, NullPointerException is thrown with this message.
        return Preconditions.checkNotNull(instance.provideTelxSessionViewModel(fragment, telxSessions),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
