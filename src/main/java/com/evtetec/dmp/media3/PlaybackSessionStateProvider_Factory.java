/*
 * Produces PlaybackSessionStateProvider objects with no dependencies, sharing one stateless
 * factory instance across all callers of create().
 */
package com.evtetec.dmp.media3;

import dagger.internal.Factory;

public final class PlaybackSessionStateProvider_Factory implements Factory<PlaybackSessionStateProvider> {
  @Override
  public PlaybackSessionStateProvider get() {
    // Each call returns a new PlaybackSessionStateProvider, so any reuse of one instance has to
    // come from scoping outside this factory.
    return newInstance();
  }

  public static PlaybackSessionStateProvider_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PlaybackSessionStateProvider newInstance() {
    return new PlaybackSessionStateProvider();
  }

  public static final class InstanceHolder {
    private static final PlaybackSessionStateProvider_Factory INSTANCE = new PlaybackSessionStateProvider_Factory();

    private InstanceHolder() {}

    public static PlaybackSessionStateProvider_Factory getInstance() {
      return INSTANCE;
    }
  }
}
