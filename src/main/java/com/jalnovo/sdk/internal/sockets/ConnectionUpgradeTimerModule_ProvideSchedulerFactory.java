/*
 * Stateless Dagger factory for the Scheduler supplied by
 * ConnectionUpgradeTimerModule.provideScheduler. create() always returns the one shared instance
 * from InstanceHolder. Every get() calls the module again and rejects a null Scheduler with
 * Dagger's not-null check.
 */
package com.jalnovo.sdk.internal.sockets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * A {@link Factory} for creating instances of {@link Scheduler}.
 */
public final class ConnectionUpgradeTimerModule_ProvideSchedulerFactory implements Factory<Scheduler> {
  @Override
  public Scheduler get() {
    return provideScheduler();
  }

  public static ConnectionUpgradeTimerModule_ProvideSchedulerFactory create() {
    return InstanceHolder.instance();
  }

  public static Scheduler provideScheduler() {
    Scheduler scheduler = ConnectionUpgradeTimerModule.provideScheduler();
    Preconditions.checkNotNullFromProvides(scheduler);
    return scheduler;
  }

  public static final class InstanceHolder {
    /**
     * Initialised when InstanceHolder is first accessed; JVM class initialisation makes this
     * happen once.
     */
    static final private ConnectionUpgradeTimerModule_ProvideSchedulerFactory INSTANCE = new ConnectionUpgradeTimerModule_ProvideSchedulerFactory();

    public static ConnectionUpgradeTimerModule_ProvideSchedulerFactory instance() {
      return INSTANCE;
    }
  }
}
