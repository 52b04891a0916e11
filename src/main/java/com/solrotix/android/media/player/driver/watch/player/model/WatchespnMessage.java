package com.solrotix.android.media.player.driver.watch.player.model;

/** A Watchespn message */
public interface WatchespnMessage<J> {
  /** @return The WatchespnMessage's type */
  public J getMessageType();
}
