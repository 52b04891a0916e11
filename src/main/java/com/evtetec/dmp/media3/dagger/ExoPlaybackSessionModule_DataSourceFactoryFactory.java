/*
 * Exposes the module's dataSourceFactory() method as an injectable Media3 DataSource.Factory,
 * calling the module on every get() and rejecting a null result.
 */
package com.evtetec.dmp.media3.dagger;

import androidx.media3.datasource.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExoPlaybackSessionModule_DataSourceFactoryFactory implements Factory<DataSource.Factory> {
  private final ExoPlaybackSessionModule module;

  public ExoPlaybackSessionModule_DataSourceFactoryFactory(ExoPlaybackSessionModule module) {
    this.module = module;
  }

  @Override
  public DataSource.Factory get() {
    return dataSourceFactory(module);
  }

  public static ExoPlaybackSessionModule_DataSourceFactoryFactory create(
      ExoPlaybackSessionModule module) {
    return new ExoPlaybackSessionModule_DataSourceFactoryFactory(module);
  }

  public static DataSource.Factory dataSourceFactory(ExoPlaybackSessionModule instance) {
    DataSource.Factory factory = instance.dataSourceFactory();
    // Throws a NullPointerException if the module yields null, so no consumer ever receives a null
    // factory.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
