/*
 * Produces AppServicePreferences objects whose only dependency is the Application: get() reads the
 * Application provider and hands the result to newInstance, which calls the constructor, so each
 * get() yields a new preferences object.
 */
package com.fentatia.player.services.loader;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppServicePreferences_Factory implements Factory<AppServicePreferences> {
  private final Provider<Application> applicationProvider;

  /**
   * Stores the provider unchecked; nothing is fetched until get().
   */
  public AppServicePreferences_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppServicePreferences get() {
    return newInstance(applicationProvider.get());
  }

  public static AppServicePreferences_Factory create(Provider<Application> applicationProvider) {
    return new AppServicePreferences_Factory(applicationProvider);
  }

  public static AppServicePreferences newInstance(Application application) {
    return new AppServicePreferences(application);
  }
}
