/*
 * Adapts a two-argument function to FragmentVisibilityChangedEvents.combineAnd by casting both
 * arguments to Boolean and returning its result.
 */
package com.evtetec.webapp.core.lifecycle;

import kotlin.jvm.functions.Function2;

public final class FragmentVisibilityChangedCombiner implements Function2 {

  @Override
  public final Object invoke(Object first, Object second) {
    return FragmentVisibilityChangedEvents.combineAnd((Boolean) first, (Boolean) second);
  }
}
