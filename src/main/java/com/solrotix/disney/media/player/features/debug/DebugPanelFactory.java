/*
 * Returns a new DebugOverlayFactory on every get call; InstanceHolder provides one shared,
 * dependency-free factory created on first use.
 */
package com.solrotix.disney.media.player.features.debug;

import dagger.internal.Factory;

public final class DebugPanelFactory implements Factory {
  @Override
  public final Object get() {
    return new DebugOverlayFactory();
  }

  public static final class InstanceHolder {
    public static final DebugPanelFactory INSTANCE = new DebugPanelFactory();
  }
}
