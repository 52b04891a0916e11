package com.solrotix.fantasy.application.injection;

import com.solrotix.fantasy.application.FantasyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory type, so get() returns Object; callers rely on it being the FantasyApplication held
 * by the module.
 */
public final class FantasyApplicationModule_ProvideConcreteApplicationFactory implements Factory {
  public final FantasyApplicationModule module;

  public FantasyApplicationModule_ProvideConcreteApplicationFactory(
      FantasyApplicationModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    FantasyApplication application = module.application;
    // The application field is read, not created; if it was never set, Preconditions.checkNotNull
    // is handed the non-@Nullable message.
    Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
    return application;
  }
}
