/*
 * Produces the TelxSessionViewModel by handing the value from fragmentProvider and a set of
 * TelxSession objects to BtmpSessionModule.provideTelxSessionViewModel. get() resolves both inputs
 * in that order and calls the static helper. The helper rejects a null view model with a
 * NullPointerException before returning it.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import androidx.fragment.app.t;

import com.evtetec.telx.TelxSession;
import com.evtetec.telx.TelxSessionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class BtmpSessionModule_ProvideTelxSessionViewModelFactory implements Factory<TelxSessionViewModel> {
  private final BtmpSessionModule module;

  private final Provider<t> fragmentProvider;

  /**
   * Yields the whole set at once; an empty set is passed through unchanged, because nothing here
   * inspects its contents.
   */
  private final Provider<Set<TelxSession>> telxSessionsProvider;

  public BtmpSessionModule_ProvideTelxSessionViewModelFactory(BtmpSessionModule module,
      Provider<t> fragmentProvider, Provider<Set<TelxSession>> telxSessionsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.telxSessionsProvider = telxSessionsProvider;
  }

  public static BtmpSessionModule_ProvideTelxSessionViewModelFactory create(BtmpSessionModule module,
      Provider<t> fragmentProvider, Provider<Set<TelxSession>> telxSessionsProvider) {
    return new BtmpSessionModule_ProvideTelxSessionViewModelFactory(module, fragmentProvider, telxSessionsProvider);
  }

  public static TelxSessionViewModel provideTelxSessionViewModel(BtmpSessionModule instance,
      t fragment, Set<TelxSession> telxSessions) {
    TelxSessionViewModel viewModel = instance.provideTelxSessionViewModel(fragment, telxSessions);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  @Override
  public TelxSessionViewModel get() {
    // Both providers are consulted on every call, so whether the same view model comes back each
    // time rests on the module and on how the binding is scoped.
    return provideTelxSessionViewModel(module, fragmentProvider.get(), telxSessionsProvider.get());
  }
}
