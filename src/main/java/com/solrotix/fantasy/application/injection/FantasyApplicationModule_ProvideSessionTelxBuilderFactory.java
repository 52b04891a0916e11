/*
 * Supplies a SessionTelxBuilder from FantasyApplicationModule.provideSessionTelxBuilder, which
 * takes no arguments; get() and the static helper both end in the module call followed by a null
 * check.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyApplicationModule_ProvideSessionTelxBuilderFactory implements Factory<SessionTelxBuilder> {
  private final FantasyApplicationModule module;

  private FantasyApplicationModule_ProvideSessionTelxBuilderFactory(
      FantasyApplicationModule module) {
    this.module = module;
  }

  @Override
  public SessionTelxBuilder get() {
    // Makes a new module call on each get(), with nothing cached in this factory.
    return provideSessionTelxBuilder(module);
  }

  public static FantasyApplicationModule_ProvideSessionTelxBuilderFactory create(
      FantasyApplicationModule module) {
    return new FantasyApplicationModule_ProvideSessionTelxBuilderFactory(module);
  }

  public static SessionTelxBuilder provideSessionTelxBuilder(FantasyApplicationModule instance) {
    SessionTelxBuilder sessionTelxBuilder = instance.provideSessionTelxBuilder();
    // A null builder raises a NullPointerException here rather than reaching the caller.
    Preconditions.checkNotNullFromProvides(sessionTelxBuilder);
    return sessionTelxBuilder;
  }
}
