/*
 * Builds MediaSessionHolder objects through Dagger's Factory contract: get() asks the held
 * Application provider for a value and passes it to newInstance, which calls the constructor, so
 * each get() returns a new holder.
 */
package com.fentatia.player.exo.media;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSessionHolder_Factory implements Factory<MediaSessionHolder> {
  private final Provider<Application> applicationProvider;

  /**
   * Only stores the provider; a null provider fails when get() runs, not here.
   */
  public MediaSessionHolder_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaSessionHolder get() {
    return newInstance(applicationProvider.get());
  }

  public static MediaSessionHolder_Factory create(Provider<Application> applicationProvider) {
    return new MediaSessionHolder_Factory(applicationProvider);
  }

  public static MediaSessionHolder newInstance(Application application) {
    return new MediaSessionHolder(application);
  }
}
