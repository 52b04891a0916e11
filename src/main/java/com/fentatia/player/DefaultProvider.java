/*
 * Returns a default chosen by kind on each invoke(). Kind 0 gives PlaybackEngine.emptyAction(),
 * and the other kinds call static factories that take no input.
 */
package com.fentatia.player;

import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.managers.s0;

import kotlin.jvm.functions.Function0;

// Supplies a fixed default; kind picks which one.
public final class DefaultProvider implements Function0 {
   public final int kind;

   public DefaultProvider(int kind) {
      this.kind = kind;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return PlaybackEngine.emptyAction();
      case 1:
         return BrazeConfigurationProvider.q();
      case 2:
         return s0.e();
      // Any kind that is not 0, 1 or 2 falls here, including negative values.
      default:
         return com.braze.triggers.managers.g.b();
      }
   }
}
