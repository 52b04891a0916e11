/*
 * Produces a DefaultLogger from a BootstrapConfiguration and an optional collection of log sinks.
 * Both values are read from providers when get() runs and are passed to BaseLoggerModule.logger.
 * The module's result is checked for null before it is returned. The static logger method does the
 * same step for a caller that already holds both values.
 */
package com.jalnovo.sdk.internal.core.logging;

import com.jalvivik.core.logging.DefaultLogger;
import com.jalvivik.core.logging.LogSink;
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration;
import com.google.common.base.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseLoggerModule_LoggerFactory implements Factory<DefaultLogger> {
  private final BaseLoggerModule module;

  private final Provider<BootstrapConfiguration> bootstrapConfigurationProvider;

  /**
   * The Guava Optional means the module receives either a present sink collection or an absent
   * value. BaseLoggerModule.logger decides how an absent value is handled.
   */
  private final Provider<Optional<LogSink.Collection>> sinksProvider;

  public BaseLoggerModule_LoggerFactory(BaseLoggerModule module,
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<Optional<LogSink.Collection>> sinksProvider) {
    this.module = module;
    this.bootstrapConfigurationProvider = bootstrapConfigurationProvider;
    this.sinksProvider = sinksProvider;
  }

  public static BaseLoggerModule_LoggerFactory create(BaseLoggerModule module,
      Provider<BootstrapConfiguration> bootstrapConfigurationProvider,
      Provider<Optional<LogSink.Collection>> sinksProvider) {
    return new BaseLoggerModule_LoggerFactory(module, bootstrapConfigurationProvider, sinksProvider);
  }

  public static DefaultLogger logger(BaseLoggerModule module,
      BootstrapConfiguration bootstrapConfiguration, Optional<LogSink.Collection> sinks) {
    // The module builds the logger, and a null result makes checkNotNullFromProvides throw instead
    // of returning.
    DefaultLogger logger = module.logger(bootstrapConfiguration, sinks);
    Preconditions.checkNotNullFromProvides(logger);
    return logger;
  }

  @Override
  public DefaultLogger get() {
    // Both providers are called on each get(), the configuration before the sinks. A new logger is
    // built per call unless the caller wraps this factory in a scoping provider.
    return logger(module, bootstrapConfigurationProvider.get(), sinksProvider.get());
  }
}
