/*
 * RxJava Function that holds one target and passes it, with each incoming value, to
 * UnencryptedSocketConnectionEventHandler.applyRequestFunction.
 */
package com.evtetec.commerce.container;

import com.jalnovo.sdk.internal.sockets.handler.RequestFunction;
import com.jalnovo.sdk.internal.sockets.handler.UnencryptedSocketConnectionEventHandler;

import io.reactivex.functions.Function;

public final class SocketEventApplyFunction implements Function {
   /**
    * The target is typed as Object but cast to RequestFunction on every apply, so a target of
    * another class throws ClassCastException at the first call, not at construction.
    */
   public final Object target;

   public SocketEventApplyFunction(Object target) {
      this.target = target;
   }

   @Override
   public Object apply(Object value) {
      return UnencryptedSocketConnectionEventHandler.applyRequestFunction((RequestFunction)this.target, value);
   }
}
