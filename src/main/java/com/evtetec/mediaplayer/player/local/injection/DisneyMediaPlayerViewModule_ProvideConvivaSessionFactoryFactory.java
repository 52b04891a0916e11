/*
 * Builds a ConvivaSessionFactory by resolving two inputs from providers and passing them, with the
 * stored DisneyMediaPlayerViewModule, to the module's provideConvivaSessionFactory. get() resolves
 * both providers at call time and then defers to the static provideConvivaSessionFactory, which
 * adds a null check; callers that already hold the inputs can use the static method directly.
 */
package com.evtetec.mediaplayer.player.local.injection;

import android.app.Application;

import com.evtetec.mediaplayer.player.local.telx.ConvivaSessionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import j.j.b.m.a;

import javax.inject.Provider;

public final class DisneyMediaPlayerViewModule_ProvideConvivaSessionFactoryFactory implements Factory<ConvivaSessionFactory> {
  public final DisneyMediaPlayerViewModule module;

  /**
   * Resolved again on every get(), so any change in what it yields is seen by the next lookup.
   */
  public final Provider<a> convivaSessionConfigProvider;

  /**
   * Supplies the Application passed to the module as its context argument; like the other
   * provider, it is only read inside get().
   */
  public final Provider<Application> contextProvider;

  public DisneyMediaPlayerViewModule_ProvideConvivaSessionFactoryFactory(
      DisneyMediaPlayerViewModule module,
      Provider<a> convivaSessionConfigProvider,
      Provider<Application> contextProvider) {
    this.module = module;
    this.convivaSessionConfigProvider = convivaSessionConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConvivaSessionFactory get() {
    // Java evaluates arguments left to right, so the config provider is queried before the
    // Application provider; if the first throws, the second is never asked.
    return provideConvivaSessionFactory(module, convivaSessionConfigProvider.get(), contextProvider.get());
  }

  public static DisneyMediaPlayerViewModule_ProvideConvivaSessionFactoryFactory create(
      DisneyMediaPlayerViewModule module,
      Provider<a> convivaSessionConfigProvider,
      Provider<Application> contextProvider) {
    return new DisneyMediaPlayerViewModule_ProvideConvivaSessionFactoryFactory(module, convivaSessionConfigProvider, contextProvider);
  }

  public static ConvivaSessionFactory provideConvivaSessionFactory(
      DisneyMediaPlayerViewModule module,
      a convivaSessionConfig,
      Application context) {
    ConvivaSessionFactory factory = module.provideConvivaSessionFactory(convivaSessionConfig, context);
    // A null factory from the module throws NullPointerException at lookup instead of reaching the
    // player code.
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
