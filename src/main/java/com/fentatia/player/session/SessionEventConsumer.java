/*
 * RxJava Consumer that picks a handler from its selector. Selector 0 gives the action, cast to v,
 * and the value to SessionStore.consumeSessionEvent; other selectors give it as a
 * OneIdDisposableCallbackFunction to OneIdService.consumeIdTokenCallback.
 */
package com.fentatia.player.session;

import androidx.compose.foundation.text.modifiers.v;

import com.evtetec.mydisney.OneIdDisposableCallbackFunction;
import com.evtetec.mydisney.OneIdService;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SessionEventConsumer
  implements Consumer {
  
  public final Function1 action;
public final int selector$;

  public SessionEventConsumer(Function1 action , int selector) {
    this.selector$ = selector;
    this.action = action;
  }

  /**
   * Consume the given value.
   *
   * @param p1 the value
   */
  @Override
  public final void accept(Object p1) {
    // The action is typed only as Function1. A selector that does not match the action's real
    // class throws ClassCastException on the first accept.
    switch (selector$) {
      case 0:
      SessionStore.consumeSessionEvent((v)action, p1);
      return;
      default:
        OneIdService.consumeIdTokenCallback((OneIdDisposableCallbackFunction) action, p1);
        return;
    }
  }
}
