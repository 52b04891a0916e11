/*
 * Wraps module.provideBrazeHelper so a BrazeHelper can be requested on demand. Each get() takes
 * the Application from its provider, passes it to the module, and returns the helper once it is
 * confirmed non-null.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.braze.helper.BrazeHelper;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvideBrazeHelperFactory implements Factory<BrazeHelper> {
  public final FantasyServiceModule module;

  public final Provider<Application> applicationProvider;

  public FantasyServiceModule_ProvideBrazeHelperFactory(FantasyServiceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BrazeHelper get() {
    // The Application is looked up at call time rather than in the constructor.
    BrazeHelper provided = module.provideBrazeHelper(applicationProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
