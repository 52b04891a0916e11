/*
 * Supplies a new JumpButtonsViewModelFactory per get call; InstanceHolder holds a single shared
 * factory, created on first use.
 */
package com.solrotix.disney.media.player.features.jump;

import dagger.internal.Factory;

public final class JumpFactory implements Factory {
  @Override
  public final Object get() {
    return new JumpButtonsViewModelFactory();
  }

  public static final class InstanceHolder {
    public static final JumpFactory INSTANCE = new JumpFactory();
  }
}
