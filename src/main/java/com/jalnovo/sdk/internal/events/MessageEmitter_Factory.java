/*
 * Supplies MessageEmitter for dependency injection; MessageEmitter takes no dependencies, so one
 * shared factory serves every request.
 */
package com.jalnovo.sdk.internal.events;

import dagger.internal.Factory;

public final class MessageEmitter_Factory implements Factory<MessageEmitter> {
  @Override
  public MessageEmitter get() {
    // Every get builds a new MessageEmitter; only the factory itself is shared.
    return newInstance();
  }

  public static MessageEmitter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageEmitter newInstance() {
    return new MessageEmitter();
  }

  /**
   * The holder class is initialised on first use, which creates the single shared factory lazily.
   */
  public static final class InstanceHolder {
    private static final MessageEmitter_Factory INSTANCE = new MessageEmitter_Factory();
  }
}
