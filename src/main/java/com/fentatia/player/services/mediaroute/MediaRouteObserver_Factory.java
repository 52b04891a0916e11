/*
 * Dagger factory for MediaRouteObserver, whose sole dependency is the Application from an injected
 * Provider. It starts the chain that AdvanceAudioFormatEvaluator_Factory and
 * AudioDeviceFormatSupport_Factory build on.
 */
package com.fentatia.player.services.mediaroute;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaRouteObserver_Factory implements Factory<MediaRouteObserver> {
  private final Provider<Application> applicationProvider;

  public MediaRouteObserver_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaRouteObserver get() {
    // Each call yields a new observer.
    return newInstance(applicationProvider.get());
  }

  public static MediaRouteObserver_Factory create(Provider<Application> applicationProvider) {
    return new MediaRouteObserver_Factory(applicationProvider);
  }

  public static MediaRouteObserver newInstance(Application application) {
    return new MediaRouteObserver(application);
  }
}
