/*
 * Builds a ComscoreTelxSession on request by taking a StringHelper from its provider and handing
 * it to the module's provideComscoreTelxSession method. Both get() and the static
 * provideComscoreTelxSession helper follow this path, and create only wraps the constructor.
 */
package com.solrotix.fantasy.application.injection.telx;

import com.evtetec.helper.app.StringHelper;
import com.solrotix.fantasy.application.telemetry.ComscoreTelxSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelxSessionModule_ProvideComscoreTelxSessionFactory implements Factory<ComscoreTelxSession> {
  private final TelxSessionModule module;

  private final Provider<StringHelper> stringHelperProvider;

  public TelxSessionModule_ProvideComscoreTelxSessionFactory(TelxSessionModule module,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public ComscoreTelxSession get() {
    // This factory stores no result, so each call fetches a StringHelper and asks the module for a
    // session again.
    return provideComscoreTelxSession(module, stringHelperProvider.get());
  }

  public static TelxSessionModule_ProvideComscoreTelxSessionFactory create(TelxSessionModule module,
      Provider<StringHelper> stringHelperProvider) {
    return new TelxSessionModule_ProvideComscoreTelxSessionFactory(module, stringHelperProvider);
  }

  public static ComscoreTelxSession provideComscoreTelxSession(TelxSessionModule instance,
      StringHelper stringHelper) {
    // checkNotNull throws a NullPointerException if the module returns null, so callers never
    // receive a null session.
    return Preconditions.checkNotNull(instance.provideComscoreTelxSession(stringHelper));
  }
}
