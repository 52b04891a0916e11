/*
 * Wraps initialization data in a two-argument function that passes it and its two String
 * arguments, in order, to OneIdInitializationData.createConfig.
 */
package com.evtetec.mydisney;

import kotlin.jvm.functions.Function2;

public final class OneIdInitializationFunction implements Function2 {
  public final OneIdInitializationData initializationData;

  public OneIdInitializationFunction(OneIdInitializationData initializationData) {
    this.initializationData = initializationData;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return OneIdInitializationData.createConfig(initializationData, (String) p1, (String) p2);
  }
}
