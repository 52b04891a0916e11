/*
 * RxJava Consumer that routes each value by selector. Selector 0 requires the action to be a
 * SessionDisposableFunction and passes it with the value to SessionStore.consumeDisposable; any
 * other selector casts the action to j2 and invokes it directly.
 */
package com.fentatia.player.session;

import androidx.compose.foundation.text.input.internal.j2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SessionConsumer
  implements Consumer {
  public final Function1 action;
  public final int selector$;
  
  public SessionConsumer(Function1 action, int selector) {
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
    switch (selector$) {
      case 0:
        SessionStore.consumeDisposable((SessionDisposableFunction) action, p1);
        return;
      default:
        ((j2) action).invoke(p1);
        return;
    }
  }
}
