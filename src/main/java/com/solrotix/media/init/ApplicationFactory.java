package com.solrotix.media.init;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for CaptionPreferences: builds a new one on every get(), on the Application the
 * provider returns.
 */
public final class ApplicationFactory implements Factory<CaptionPreferences> {
  private final Provider<Application> applicationProvider;

  public ApplicationFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CaptionPreferences get() {
    return newInstance(applicationProvider.get());
  }

  public static ApplicationFactory create(Provider<Application> applicationProvider) {
    return new ApplicationFactory(applicationProvider);
  }

  public static CaptionPreferences newInstance(Application application) {
    return new CaptionPreferences(application);
  }
}
