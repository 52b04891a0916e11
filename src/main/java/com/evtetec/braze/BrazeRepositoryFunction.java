/*
 * Holds a Braze instance and a BrazeRepository, so a one-argument Boolean callback can pass both,
 * plus the value, to BrazeDelegateKt.toggleMarketingAlert.
 */
package com.evtetec.braze;

import com.braze.Braze;
import com.evtetec.braze.repository.BrazeRepository;

import kotlin.jvm.functions.Function1;

public final class BrazeRepositoryFunction implements Function1 {
   public final BrazeRepository repository;
   public final Braze braze;

   public BrazeRepositoryFunction(Braze braze, BrazeRepository repository) {
      this.repository = repository;
      this.braze = braze;
   }

   @Override
   public final Object invoke(Object arg1) {
      // The repository is passed before braze, the reverse of the constructor's order.
      return BrazeDelegateKt.toggleMarketingAlert(this.repository, this.braze, (Boolean)arg1);
   }
}
