/*
 * Builds a LogDispatcher from a DefaultLogger. get() pulls a logger from the injected provider,
 * passes it to BaseLoggerModule.logDispatcher and returns the result after a null check. The
 * static logDispatcher method lets a caller that already holds a logger skip the provider.
 */
package com.jalnovo.sdk.internal.core.logging;

import com.jalvivik.core.logging.DefaultLogger;
import com.jalvivik.core.logging.LogDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseLoggerModule_LogDispatcherFactory implements Factory<LogDispatcher> {
  private final BaseLoggerModule module;

  private final Provider<DefaultLogger> loggerProvider;

  public BaseLoggerModule_LogDispatcherFactory(BaseLoggerModule module,
      Provider<DefaultLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  public static BaseLoggerModule_LogDispatcherFactory create(BaseLoggerModule module,
      Provider<DefaultLogger> loggerProvider) {
    return new BaseLoggerModule_LogDispatcherFactory(module, loggerProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw, so a null dispatcher is never
   * returned.
   */
  public static LogDispatcher logDispatcher(BaseLoggerModule module, DefaultLogger logger) {
    LogDispatcher dispatcher = module.logDispatcher(logger);
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  @Override
  public LogDispatcher get() {
    // The logger provider is queried on every get(), so whether dispatchers share one logger
    // depends on how that provider is scoped.
    return logDispatcher(module, loggerProvider.get());
  }
}
