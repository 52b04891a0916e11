/*
 * RxJava Function that pairs a stored Function1 with each incoming value and passes both to a
 * helper chosen by kind: token-to-eligibility mapping, a DTCI extractor, or a completable step of
 * DefaultHttpEnvelopeManager.
 */
package com.evtetec.commerce.container;

import com.evtetec.entitlement.dtci.DtciCallbackFunction;
import com.evtetec.entitlement.dtci.DtciTokenEntitlementRepository;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeManager;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ContainerTokenDispatchFunction implements Function {
   public final Function1 handler;
   public final int kind;

   public ContainerTokenDispatchFunction(Function1 handler, int kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final Object apply(Object t) {
      // kinds 0 and 1 need the handler to be a ContainerDispatchFunction or a
      // DtciCallbackFunction. The default keeps it as a plain Function1 and passes the value
      // first.
      switch (this.kind) {
         case 0:
            return DecisionEventMapper.mapTokenToEligibility((ContainerDispatchFunction)this.handler, t);
         case 1:
            return DtciTokenEntitlementRepository.applyExtractor((DtciCallbackFunction)this.handler, t);
         default:
            return DefaultHttpEnvelopeManager.applyForCompletable(t, this.handler);
      }
   }
}
