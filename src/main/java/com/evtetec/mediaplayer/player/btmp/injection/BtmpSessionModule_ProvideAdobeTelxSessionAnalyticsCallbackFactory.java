/*
 * Builds the SessionAnalyticsCallback binding from a TelxSessionViewModel. get() pulls the view
 * model from its provider, passes it to the module's callback method and returns the callback only
 * once it is known to be non-null. The factory holds no state beyond the module and one provider,
 * so every get() repeats the whole chain.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.telx.TelxSessionViewModel;
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpSessionModule_ProvideAdobeTelxSessionAnalyticsCallbackFactory implements Factory<SessionAnalyticsCallback> {
  private final BtmpSessionModule module;

  /**
   * Consulted once per get(); the view model it yields is the only input the module method
   * receives.
   */
  private final Provider<TelxSessionViewModel> telxSessionViewModelProvider;

  public BtmpSessionModule_ProvideAdobeTelxSessionAnalyticsCallbackFactory(BtmpSessionModule module,
      Provider<TelxSessionViewModel> telxSessionViewModelProvider) {
    this.module = module;
    this.telxSessionViewModelProvider = telxSessionViewModelProvider;
  }

  public static BtmpSessionModule_ProvideAdobeTelxSessionAnalyticsCallbackFactory create(
      BtmpSessionModule module,
      Provider<TelxSessionViewModel> telxSessionViewModelProvider) {
    return new BtmpSessionModule_ProvideAdobeTelxSessionAnalyticsCallbackFactory(module, telxSessionViewModelProvider);
  }

  public static SessionAnalyticsCallback provideAdobeTelxSessionAnalyticsCallback(
      BtmpSessionModule instance, TelxSessionViewModel telxSessionViewModel) {
    SessionAnalyticsCallback callback = instance.provideAdobeTelxSessionAnalyticsCallback(telxSessionViewModel);
    // A null callback from the module becomes a NullPointerException here rather than a failure
    // later at the point of use.
    Preconditions.checkNotNullFromProvides(callback);
    return callback;
  }

  @Override
  public SessionAnalyticsCallback get() {
    return provideAdobeTelxSessionAnalyticsCallback(module, telxSessionViewModelProvider.get());
  }
}
