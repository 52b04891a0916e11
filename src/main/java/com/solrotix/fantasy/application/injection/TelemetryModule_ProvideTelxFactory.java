/*
 * Produces the Telx instance by passing a Single<Boolean>, taken from telxKillProvider, to the
 * module's provideTelx. create stores the module and provider. get() resolves the Single on every
 * call and delegates to the static helper, which rejects a null Telx.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.telx.Telx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Single;

public final class TelemetryModule_ProvideTelxFactory implements Factory<Telx> {
  private final TelemetryModule module;

  private final Provider<Single<Boolean>> telxKillProvider;

  private TelemetryModule_ProvideTelxFactory(TelemetryModule module,
      Provider<Single<Boolean>> telxKillProvider) {
    this.module = module;
    this.telxKillProvider = telxKillProvider;
  }

  @Override
  public Telx get() {
    // Only the Single object is taken from the provider here. Nothing in this class subscribes to
    // it or reads its Boolean.
    return provideTelx(module, telxKillProvider.get());
  }

  public static TelemetryModule_ProvideTelxFactory create(TelemetryModule module,
      Provider<Single<Boolean>> telxKillProvider) {
    return new TelemetryModule_ProvideTelxFactory(module, telxKillProvider);
  }

  public static Telx provideTelx(TelemetryModule instance,
      Single<Boolean> killSwitchObservableProvider) {
    Telx telx = instance.provideTelx(killSwitchObservableProvider);
    // Throws NullPointerException if provideTelx returned null.
    Preconditions.checkNotNullFromProvides(telx);
    return telx;
  }
}
