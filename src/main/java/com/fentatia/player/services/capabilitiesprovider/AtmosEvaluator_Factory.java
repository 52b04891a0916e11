/*
 * Builds AtmosEvaluator objects from the Application and a deferred StreamConfigStore. get() calls
 * the Application provider at once but wraps the store provider with DoubleCheck.lazy, so
 * newInstance receives a Lazy handle rather than a store.
 */
package com.fentatia.player.services.capabilitiesprovider;

import android.app.Application;

import com.fentatia.player.stream.config.StreamConfigStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtmosEvaluator_Factory implements Factory<AtmosEvaluator> {
  private final Provider<Application> applicationProvider;

  private final Provider<StreamConfigStore> streamConfigStoreProvider;

  public AtmosEvaluator_Factory(Provider<Application> applicationProvider,
      Provider<StreamConfigStore> streamConfigStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.streamConfigStoreProvider = streamConfigStoreProvider;
  }

  @Override
  public AtmosEvaluator get() {
    // A fresh Lazy is made on each get(); it calls the store provider at most once, on its own
    // first get(), and returns that cached store afterwards, so building the evaluator never
    // requires the store.
    return newInstance(applicationProvider.get(), DoubleCheck.lazy(streamConfigStoreProvider));
  }

  public static AtmosEvaluator_Factory create(Provider<Application> applicationProvider,
      Provider<StreamConfigStore> streamConfigStoreProvider) {
    return new AtmosEvaluator_Factory(applicationProvider, streamConfigStoreProvider);
  }

  public static AtmosEvaluator newInstance(Application application,
      Lazy<StreamConfigStore> streamConfigStore) {
    return new AtmosEvaluator(application, streamConfigStore);
  }
}
