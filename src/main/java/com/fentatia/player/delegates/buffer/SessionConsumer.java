/*
 * Wraps a stored Kotlin function as an RxJava Consumer. Each emitted value is forwarded, with the
 * function, to one of four static invokers chosen by the selector set at construction.
 */
package com.fentatia.player.delegates.buffer;

import androidx.compose.runtime.u1;

import com.fentatia.player.session.SessionMediaItemFunction;
import com.fentatia.player.session.SessionStore;
import com.evtetec.mydisney.OneIdService;
import com.jalnovo.sdk.internal.token.DefaultTokenExchangeManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SessionConsumer implements Consumer {
  public final int classId;
  public final Function1 function;

  public SessionConsumer(Function1 function, int i) {
    this.classId = i;
    this.function = function;
  }

  @Override
  public final void accept(Object value) {
    switch (this.classId) {
      case 0:
        // Selector 0 requires the stored function to be a BinderFunction, which then dispatches on
        // its own separate selector.
        ExcessiveDiscontinuityBufferDelegate.invokeTimeoutHandler((com.fentatia.player.delegates.buffer.BinderFunction) this.function, value);
        return;
      case 1:
        SessionStore.invokeMediaItemHandler(
            (SessionMediaItemFunction) this.function, value);
        return;
      case 2:
        OneIdService.consumeAuthenticationEvent((u1) this.function, value);
        return;
      default:
        // Selector 1 and every selector other than 0, 1 and 2 both cast to
        // SessionMediaItemFunction, so one function type serves two different invokers.
        DefaultTokenExchangeManager.invokeExchangeHandler((SessionMediaItemFunction) this.function, value);
        return;
    }
  }
}
