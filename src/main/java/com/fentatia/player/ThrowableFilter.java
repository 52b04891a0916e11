/*
 * Implements ThrowableInterceptor by delegating every throwable to
 * PlayerEvents.interceptThrowable, keeping no state.
 */
package com.fentatia.player;

public final class ThrowableFilter implements ThrowableInterceptor {
   @Override
   public final boolean intercept(Throwable e) {
      return PlayerEvents.interceptThrowable(e);
   }
}
