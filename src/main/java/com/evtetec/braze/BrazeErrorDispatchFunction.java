/*
 * Error callback that passes a Throwable to one of three handlers chosen by kind; it keeps no
 * other state.
 */
package com.evtetec.braze;

import com.evtetec.webapp.core.engine.WebAppEngine;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;

import kotlin.jvm.functions.Function1;

public final class BrazeErrorDispatchFunction implements Function1 {
   public final int kind;

   public BrazeErrorDispatchFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg1) {
      // kinds 0 and 1 select the first two handlers; any other value, such as 2 or 7, falls
      // through to the DefaultEventEdgeManager handler.
      switch (this.kind) {
         case 0:
            return BrazeDelegateKt.warnSubscribedReadFailure((Throwable)arg1);
         case 1:
            return WebAppEngine.logTimeoutError((Throwable)arg1);
         default:
            return DefaultEventEdgeManager.ignoreFeatureFlagError((Throwable)arg1);
      }
   }
}
