/*
 * Wraps two unrelated static routines as one Kotlin one-argument function. The integer given to
 * the constructor picks which routine each invoke call forwards to, and the instance keeps no
 * other state.
 */
package com.fentatia.player.delegates.buffer;

import com.jalnovo.sdk.internal.token.AccessContextBuilder;
import com.jalnovo.sdk.internal.token.DefaultTokenExchangeManager;

import kotlin.jvm.functions.Function1;

public final class AccessContextFunction implements Function1 {
  public final int classId;

  public AccessContextFunction(int i) {
    this.classId = i;
  }

  @Override
  public final Object invoke(Object value) {
    int i = this.classId;
    switch (i) {
      case 0:
        return ExcessiveDiscontinuityBufferDelegate.filterBufferEvent((BufferEvent) value);
      // Any classId other than 0, negative values included, lands here, so the argument must be an
      // AccessContextBuilder or the cast throws.
      default:
        return DefaultTokenExchangeManager.buildAccessContext((AccessContextBuilder) value);
    }
  }
}
