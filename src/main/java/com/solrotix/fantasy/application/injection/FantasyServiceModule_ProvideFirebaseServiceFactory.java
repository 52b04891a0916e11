/*
 * Supplies the FirebaseService from the no-argument module.provideFirebaseService. Each get()
 * calls that method again and null-checks the result, and the factory holds no instance of its
 * own.
 */
package com.solrotix.fantasy.application.injection;

import unnamed.Factory;
import unnamed.FirebaseService;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvideFirebaseServiceFactory implements Factory<FirebaseService> {
  public final FantasyServiceModule module;

  public FantasyServiceModule_ProvideFirebaseServiceFactory(FantasyServiceModule module) {
    this.module = module;
  }

  @Override
  public FirebaseService get() {
    FirebaseService provided = module.provideFirebaseService();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
