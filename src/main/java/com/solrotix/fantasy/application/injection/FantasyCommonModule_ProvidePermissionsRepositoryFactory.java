/*
 * Supplies PermissionsRepository by passing the Application from its provider to
 * FantasyCommonModule.providePermissionsRepository. get() resolves the Application and calls the
 * static method, which throws NullPointerException if the module returns null. Only the module and
 * the provider are stored, so each get() calls the module anew.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.helper.app.PermissionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvidePermissionsRepositoryFactory implements Factory<PermissionsRepository> {
  private final FantasyCommonModule module;

  private final Provider<Application> applicationProvider;

  public FantasyCommonModule_ProvidePermissionsRepositoryFactory(FantasyCommonModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PermissionsRepository get() {
    // The Application is resolved on each call. Whether repeated calls share one repository
    // depends on the module method, not on this factory.
    return providePermissionsRepository(module, applicationProvider.get());
  }

  public static FantasyCommonModule_ProvidePermissionsRepositoryFactory create(
      FantasyCommonModule module, Provider<Application> applicationProvider) {
    return new FantasyCommonModule_ProvidePermissionsRepositoryFactory(module, applicationProvider);
  }

  public static PermissionsRepository providePermissionsRepository(FantasyCommonModule instance,
      Application application) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    PermissionsRepository repository = instance.providePermissionsRepository(application);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
