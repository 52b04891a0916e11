/*
 * Stateless callback that passes a Throwable to BrazeDelegateKt.warnToggleReadFailure and returns
 * its result.
 */
package com.evtetec.braze;

import kotlin.jvm.functions.Function1;

public final class BrazeErrorHandler implements Function1 {
   @Override
   public final Object invoke(Object arg1) {
      return BrazeDelegateKt.warnToggleReadFailure((Throwable)arg1);
   }
}
