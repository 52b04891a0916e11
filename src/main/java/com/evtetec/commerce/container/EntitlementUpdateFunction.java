/*
 * Holds an entitlement update action and a DecisionEventMapper, so a one-argument callback taking
 * a Set can pass action, mapper and set, in that order, to
 * DecisionEventMapper.access$applyEntitlementUpdate.
 */
package com.evtetec.commerce.container;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class EntitlementUpdateFunction implements Function1 {
   public final DecisionEngineEntitlementUpdateAction action;
   public final DecisionEventMapper mapper;

   public EntitlementUpdateFunction(DecisionEngineEntitlementUpdateAction action, DecisionEventMapper mapper) {
      this.action = action;
      this.mapper = mapper;
   }

   @Override
   public final Object invoke(Object arg1) {
      return DecisionEventMapper.access$applyEntitlementUpdate(this.action, this.mapper, (Set)arg1);
   }
}
