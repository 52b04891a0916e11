/*
 * Wraps BrazeUserAttribute.computeLoginMethod as a stateless Kotlin Function2. It passes a
 * FantasyApplicationTelxContext and a raw Map straight through and returns the helper's result.
 */
package com.solrotix.fantasy.application.telemetry;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class BrazeUserAttributeAddHandler implements Function2<FantasyApplicationTelxContext, Map, Object> {
  @Override
  public final Object invoke(final FantasyApplicationTelxContext context, final Map attributes) {
    return BrazeUserAttribute.computeLoginMethod(context, attributes);
  }
}
