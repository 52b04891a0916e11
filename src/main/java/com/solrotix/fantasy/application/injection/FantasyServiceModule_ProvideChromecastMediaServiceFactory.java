/*
 * Produces a ChromecastService by handing the Application from applicationProvider to
 * module.provideChromecastMediaService. The returned service is null-checked and returned, and
 * each get() call repeats the whole lookup because nothing is stored.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.mediaplayer.cast.ChromecastService;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvideChromecastMediaServiceFactory implements Factory<ChromecastService> {
  public final FantasyServiceModule module;

  public final Provider<Application> applicationProvider;

  public FantasyServiceModule_ProvideChromecastMediaServiceFactory(FantasyServiceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChromecastService get() {
    ChromecastService provided = module.provideChromecastMediaService(applicationProvider.get());
    // A null from the module is rejected here with the @Provides message rather than returned to
    // the caller.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
