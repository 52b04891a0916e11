/*
 * Supplies a Session for injection by passing the session API object from jalviVikSessionProvider
 * to the module's provideDssSession method; get() resolves that dependency, and the static helper
 * calls the module and checks the result.
 */
package com.solrotix.fantasy.application.injection;

import com.jalnovo.sdk.Session;
import com.solrotix.dss.core.session.EspnSessionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyApplicationModule_ProvideDssSessionFactory implements Factory<Session> {
  private final FantasyApplicationModule module;

  /**
   * This provider is resolved in every get(), not at construction, so the session API object is
   * fetched only when a Session is requested.
   */
  private final Provider<EspnSessionApi> jalviVikSessionProvider;

  private FantasyApplicationModule_ProvideDssSessionFactory(FantasyApplicationModule module,
      Provider<EspnSessionApi> jalviVikSessionProvider) {
    this.module = module;
    this.jalviVikSessionProvider = jalviVikSessionProvider;
  }

  @Override
  public Session get() {
    return provideDssSession(module, jalviVikSessionProvider.get());
  }

  public static FantasyApplicationModule_ProvideDssSessionFactory create(
      FantasyApplicationModule module,
      Provider<EspnSessionApi> jalviVikSessionProvider) {
    return new FantasyApplicationModule_ProvideDssSessionFactory(module, jalviVikSessionProvider);
  }

  public static Session provideDssSession(FantasyApplicationModule instance,
      EspnSessionApi jalviVikSession) {
    Session session = instance.provideDssSession(jalviVikSession);
    // A null Session from the module raises a NullPointerException here.
    Preconditions.checkNotNullFromProvides(session);
    return session;
  }
}
