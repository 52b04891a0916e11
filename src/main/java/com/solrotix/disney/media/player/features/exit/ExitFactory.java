/*
 * Returns a new ExitModule on each get call; InstanceHolder keeps one shared factory.
 */
package com.solrotix.disney.media.player.features.exit;

import dagger.internal.Factory;

public final class ExitFactory implements Factory {
  @Override
  public final Object get() {
    return new ExitModule();
  }

  public static final class InstanceHolder {
    public static final ExitFactory INSTANCE = new ExitFactory();
  }
}
