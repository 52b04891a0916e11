/*
 * Adapts ExpirationTypeConverter.fromTimestamp to a Kotlin Function1; an argument that is not a
 * Long throws ClassCastException.
 */
package com.evtetec.entitlement.dtci.persistence;

import kotlin.jvm.functions.Function1;

public final class LongToExpirationFunction implements Function1 {
   @Override
   public final Object invoke(Object o) {
      return ExpirationTypeConverter.fromTimestamp((Long) o);
   }
}
