/*
 * Supplies the FirebaseService returned by FantasyCommonModule.provideFirebaseService. That method
 * takes no dependencies, so the factory needs only the module reference passed to create().
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.fantasy.firebase.FirebaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyCommonModule_ProvideFirebaseServiceFactory implements Factory<FirebaseService> {
  private final FantasyCommonModule module;

  private FantasyCommonModule_ProvideFirebaseServiceFactory(FantasyCommonModule module) {
    this.module = module;
  }

  @Override
  public FirebaseService get() {
    return provideFirebaseService(module);
  }

  public static FantasyCommonModule_ProvideFirebaseServiceFactory create(
      FantasyCommonModule module) {
    return new FantasyCommonModule_ProvideFirebaseServiceFactory(module);
  }

  public static FirebaseService provideFirebaseService(FantasyCommonModule instance) {
    FirebaseService service = instance.provideFirebaseService();
    // A null service from the module triggers NullPointerException here. Each get() calls the
    // module again because nothing is cached.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
