/*
 * Lets a PlaybackEventFunction be subscribed as an RxJava Consumer. Each accept passes the value
 * and that function to one of two static invokers picked by the selector given at construction.
 */
package com.fentatia.player.delegates.buffer;

import com.jalvivik.nve.player.mel.AmpManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class PlaybackContextConsumer implements Consumer {
  public final int classId;
  public final Function1 function;

  public PlaybackContextConsumer(Function1 function, int i) {
    this.classId = i;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    // Both branches cast the stored function to PlaybackEventFunction, so any other Function1
    // fails at the first emission whatever the selector.
    switch (this.classId) {
      case 0:
        ExcessiveBufferingTimeoutDelegate.acceptInitHandler12(
            (com.fentatia.player.delegates.buffer.PlaybackEventFunction) this.function, value);
        return;
      default:
        AmpManager.invokeBufferHandler(
            (com.fentatia.player.delegates.buffer.PlaybackEventFunction) this.function, value);
        return;
    }
  }
}
