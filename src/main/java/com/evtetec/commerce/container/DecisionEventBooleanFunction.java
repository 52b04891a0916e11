/*
 * Holds a DecisionEventMapper so a callback taking two Booleans can pass the mapper and both
 * values to DecisionEventMapper.access$updateExpiredEntitlements.
 */
package com.evtetec.commerce.container;

import kotlin.jvm.functions.Function2;

public final class DecisionEventBooleanFunction implements Function2 {
   public final DecisionEventMapper mapper;

   public DecisionEventBooleanFunction(DecisionEventMapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      return DecisionEventMapper.access$updateExpiredEntitlements(this.mapper, (Boolean)arg1, (Boolean)arg2);
   }
}
