/*
 * Supplies a PermissionsRepository built by module.providePermissionsRepository from the
 * Application given by applicationProvider. The Application is resolved on each get() call, the
 * result is null-checked, and the module is called again every time.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.mvi.view.helper.app.PermissionsRepository;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvidePermissionsRepositoryFactory implements Factory<PermissionsRepository> {
  public final FantasyServiceModule module;

  /**
   * Queried only inside get(), never at construction.
   */
  public final Provider<Application> applicationProvider;

  public FantasyServiceModule_ProvidePermissionsRepositoryFactory(FantasyServiceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PermissionsRepository get() {
    PermissionsRepository provided = module.providePermissionsRepository(applicationProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
