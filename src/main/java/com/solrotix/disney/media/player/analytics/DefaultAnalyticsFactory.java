/*
 * Builds a new AnalyticsSessionManager on each get call; the holder's INSTANCE is one shared,
 * dependency-free factory, created on first use.
 */
package com.solrotix.disney.media.player.analytics;

import dagger.internal.Factory;

public final class DefaultAnalyticsFactory implements Factory {
  @Override
  public final Object get() {
    return new AnalyticsSessionManager();
  }

  public static final class InstanceHolder {
    public static final DefaultAnalyticsFactory INSTANCE = new DefaultAnalyticsFactory();
  }
}
