/*
 * Stateless Function2 that forwards both arguments unchanged and in order to
 * ZipWithLatestFromKt.forZip.
 */
package com.evtetec.extension.rx;

import kotlin.jvm.functions.Function2;

public final class ZipCombiner implements Function2 {
   @Override
   public final Object invoke(Object var1, Object var2) {
      return ZipWithLatestFromKt.forZip(var1, var2);
   }
}
