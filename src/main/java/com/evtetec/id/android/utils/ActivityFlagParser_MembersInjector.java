/*
 * Injects a Logger into the logger field of an ActivityFlagParser: create wraps a provider,
 * injectMembers asks it for a Logger on each call and passes it to injectLogger, which assigns the
 * field directly.
 */
package com.evtetec.id.android.utils;

import com.evtetec.id.android.logging.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityFlagParser_MembersInjector
    implements MembersInjector<ActivityFlagParser> {
  private final Provider<Logger> loggerProvider;

  public ActivityFlagParser_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ActivityFlagParser> create(Provider<Logger> loggerProvider) {
    return new ActivityFlagParser_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(ActivityFlagParser instance) {
    // Calls get again for every injection, so whether instances share one Logger depends on the
    // provider.
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectLogger(ActivityFlagParser instance, Logger logger) {
    instance.logger = logger;
  }
}
