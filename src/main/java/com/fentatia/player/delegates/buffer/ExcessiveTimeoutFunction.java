/*
 * Turns a captured object plus a selector integer into a Kotlin one-argument function. Invoke
 * forwards both to a static handler and returns whatever that handler returns.
 */
package com.fentatia.player.delegates.buffer;

import com.jalnovo.sdk.internal.event.LogoutMode;
import com.jalnovo.sdk.internal.media.offline.DefaultOfflineMediaApi;

import kotlin.jvm.functions.Function1;

public final class ExcessiveTimeoutFunction implements Function1 {
  public final int classId;
  public final Object target;

  public ExcessiveTimeoutFunction(Object target, int i) {
    this.classId = i;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    int i = this.classId;
    Object target = this.target;
    switch (i) {
      case 0:
        // The argument is cast to Long, so the stream feeding this function must emit boxed longs.
        // A null argument passes the cast and reaches the handler as null.
        return ExcessiveBufferingTimeoutDelegate.onContentResumed2(
            (ExcessiveBufferingTimeoutDelegate) target, (Long) value);
      default:
        DefaultOfflineMediaApi defaultOfflineMediaApi = (DefaultOfflineMediaApi) target;
        return DefaultOfflineMediaApi.handleLogout(defaultOfflineMediaApi, (LogoutMode) value);
    }
  }
}
