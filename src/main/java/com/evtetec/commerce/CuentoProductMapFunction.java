/*
 * Holds a CuentoProductRepository so a one-argument String callback can pass the repository and
 * the string to CuentoProductRepository.mapProductId.
 */
package com.evtetec.commerce;

import kotlin.jvm.functions.Function1;

public final class CuentoProductMapFunction implements Function1 {
   public final CuentoProductRepository repository;

   public CuentoProductMapFunction(CuentoProductRepository repository) {
      this.repository = repository;
   }

   @Override
   public final Object invoke(Object arg1) {
      return CuentoProductRepository.mapProductId(this.repository, (String)arg1);
   }
}
