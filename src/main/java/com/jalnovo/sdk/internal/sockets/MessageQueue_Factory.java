/*
 * Dagger factory that returns a new, empty-constructed MessageQueue on each get. One shared
 * factory instance serves every type argument T.
 */
package com.jalnovo.sdk.internal.sockets;

import dagger.internal.Factory;

public final class MessageQueue_Factory<T> implements Factory<MessageQueue<T>> {
  @Override
  public MessageQueue<T> get() {
    return newInstance();
  }

  public static <T> MessageQueue_Factory<T> create() {
    return InstanceHolder.getInstance();
  }

  public static <T> MessageQueue<T> newInstance() {
    return new MessageQueue<T>();
  }

  public static final class InstanceHolder {
    /**
     * One raw instance is reused for all T because the factory stores nothing typed by T; the
     * raw-type warnings come from that unchecked reuse.
     */
    @SuppressWarnings("rawtypes")
    private static final MessageQueue_Factory INSTANCE = new MessageQueue_Factory();

    @SuppressWarnings("rawtypes")
    public static MessageQueue_Factory getInstance() {
      return INSTANCE;
    }
  }
}
