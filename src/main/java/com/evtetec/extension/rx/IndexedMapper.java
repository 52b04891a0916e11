/*
 * Function2 that holds an io.reactivex.functions.c and forwards each item, with its Integer second
 * argument unboxed, to MapIndexedKt.imap.
 */
package com.evtetec.extension.rx;

import kotlin.jvm.functions.Function2;

public final class IndexedMapper implements Function2 {
   public final io.reactivex.functions.c indexedFunction;

   public IndexedMapper(io.reactivex.functions.c indexedFunction) {
      this.indexedFunction = indexedFunction;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // A null second argument throws NullPointerException on unboxing.
      return MapIndexedKt.imap(this.indexedFunction, var1, ((Integer)var2).intValue());
   }
}
