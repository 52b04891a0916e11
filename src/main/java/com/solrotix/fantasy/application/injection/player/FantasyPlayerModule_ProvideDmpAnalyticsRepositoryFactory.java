/*
 * Builds the DmpAnalyticsRepository from five values plus the FantasyPlayerModule: two strings, a
 * StringHelper and two telemetry builders. The factory stores one provider per value at create()
 * and pulls all five afresh on each get(). It hands them to the module method and rejects a null
 * repository.
 */
package com.solrotix.fantasy.application.injection.player;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsRepository;
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder;
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyPlayerModule_ProvideDmpAnalyticsRepositoryFactory implements Factory<DmpAnalyticsRepository> {
  private final FantasyPlayerModule module;

  /**
   * Both version strings share the type Provider<String>, so only their position tells them apart.
   * Swapping dssPlayerVersionProvider and appVersionProvider in create() would still compile but
   * would feed each version into the other's slot.
   */
  private final Provider<String> dssPlayerVersionProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<String> appVersionProvider;

  private final Provider<CincoTelxBuilder> cincoTelxBuilderProvider;

  private final Provider<SessionTelxBuilder> sessionTelxBuilderProvider;

  private FantasyPlayerModule_ProvideDmpAnalyticsRepositoryFactory(FantasyPlayerModule module,
      Provider<String> dssPlayerVersionProvider, Provider<StringHelper> stringHelperProvider,
      Provider<String> appVersionProvider, Provider<CincoTelxBuilder> cincoTelxBuilderProvider,
      Provider<SessionTelxBuilder> sessionTelxBuilderProvider) {
    this.module = module;
    this.dssPlayerVersionProvider = dssPlayerVersionProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.appVersionProvider = appVersionProvider;
    this.cincoTelxBuilderProvider = cincoTelxBuilderProvider;
    this.sessionTelxBuilderProvider = sessionTelxBuilderProvider;
  }

  /**
   * Argument order must match the constructor exactly, since two parameters are Provider<String>.
   */
  public static FantasyPlayerModule_ProvideDmpAnalyticsRepositoryFactory create(
      FantasyPlayerModule module, Provider<String> dssPlayerVersionProvider,
      Provider<StringHelper> stringHelperProvider, Provider<String> appVersionProvider,
      Provider<CincoTelxBuilder> cincoTelxBuilderProvider,
      Provider<SessionTelxBuilder> sessionTelxBuilderProvider) {
    return new FantasyPlayerModule_ProvideDmpAnalyticsRepositoryFactory(module, dssPlayerVersionProvider, stringHelperProvider, appVersionProvider, cincoTelxBuilderProvider, sessionTelxBuilderProvider);
  }

  public static DmpAnalyticsRepository provideDmpAnalyticsRepository(FantasyPlayerModule instance,
      String dssPlayerVersion, StringHelper stringHelper, String appVersion,
      CincoTelxBuilder cincoTelxBuilder, SessionTelxBuilder sessionTelxBuilder) {
    DmpAnalyticsRepository repository = instance.provideDmpAnalyticsRepository(dssPlayerVersion, stringHelper, appVersion, cincoTelxBuilder, sessionTelxBuilder);
    // A null from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public DmpAnalyticsRepository get() {
    // Java evaluates arguments left to right, so the providers are called in the order
    // dssPlayerVersion, stringHelper, appVersion, cincoTelxBuilder, sessionTelxBuilder. A provider
    // that throws stops the later ones from running.
    return provideDmpAnalyticsRepository(module, dssPlayerVersionProvider.get(), stringHelperProvider.get(), appVersionProvider.get(), cincoTelxBuilderProvider.get(), sessionTelxBuilderProvider.get());
  }
}
