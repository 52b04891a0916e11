/*
 * RxJava Function with three branches keyed by selector. Selector 0 hands a
 * SessionPlaybackContextFunction to SessionStore.handlePlaybackContext, and 1 hands a
 * BinderSwitchFunction to OneIdService.applyIdTokenSource. Any other value hands a
 * LoginTransactionFunction to DefaultTokenExchangeManager.applyLoginTransaction. Each branch
 * receives the input value and returns that call's result.
 */
package com.fentatia.player.session;

import com.fentatia.player.delegates.buffer.LoginTransactionFunction;
import com.evtetec.commerce.prism.components.binder.BinderSwitchFunction;
import com.evtetec.mydisney.OneIdService;
import com.jalnovo.sdk.internal.token.DefaultTokenExchangeManager;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class SessionResultFunction
  implements Function {
  public final Function1 action;
public final int selector$;

  public SessionResultFunction(Function1 action,int selector) {
    this.selector$= selector;
    this.action = action;
  }

  /**
   * Apply some calculation to the input value and return some other value.
   *
   * @param p1 the input value
   * @return the output value
   */
  @Override
  public final Object apply(Object p1) {
      switch (selector$) {
        case 0:
          return SessionStore.handlePlaybackContext((SessionPlaybackContextFunction) action, p1);
        case 1:
          return OneIdService.applyIdTokenSource((BinderSwitchFunction) action, p1);
        // Selector 2, and every value other than 0 or 1, including negatives, ends up here.
        default:
          return DefaultTokenExchangeManager.applyLoginTransaction((LoginTransactionFunction) action, p1);
			}
  }
}
