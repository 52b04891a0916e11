/*
 * Makes a captured target usable as an RxJava Consumer. Each accept hands the target and the
 * emitted value to a static handler chosen by the selector fixed at construction.
 */
package com.fentatia.player.delegates.buffer;

import com.jalnovo.sdk.internal.token.DefaultRefreshAccessContextHelper;
import com.jalnovo.sdk.internal.token.RefreshAccessContextCallback;

import io.reactivex.functions.Consumer;

public final class TimeoutRefreshConsumer implements Consumer {
  public final int classId;
  public final Object target;

  public TimeoutRefreshConsumer(Object target, int i) {
    this.classId = i;
    this.target = target;
  }

  @Override
  public final void accept(Object value) {
    int i = this.classId;
    Object target = this.target;
    switch (i) {
      case 0:
        ExcessiveBufferingTimeoutDelegate.stopOnCleanUp(
            (ExcessiveBufferingTimeoutDelegate) target, value);
        return;
      // Any selector other than 0 treats the target as a refresh callback, so the creator must
      // pass a target that matches the selector it chose.
      default:
        RefreshAccessContextCallback callback = (RefreshAccessContextCallback) target;
        DefaultRefreshAccessContextHelper.invokeRefreshCallback(callback, value);
        return;
    }
  }
}
