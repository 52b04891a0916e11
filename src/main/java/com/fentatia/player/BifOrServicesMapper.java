/*
 * Maps one value by a kind fixed at construction: kind 0 checks a BifSpec through
 * PlayerEvents.isBifAvailable, and any other kind builds a blocking offline media client from
 * Services.
 */
package com.fentatia.player;

import com.fentatia.player.bif.BifSpec;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.media.offline.DefaultOfflineMediaClientBlocking;

import kotlin.jvm.functions.Function1;

public final class BifOrServicesMapper implements Function1 {
   public final int kind;

   public BifOrServicesMapper(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return PlayerEvents.isBifAvailable((BifSpec)value);
      // Kinds 1, 2 or -1 also land here, and a non-Services input throws ClassCastException.
      default:
         Services services = (Services)value;
         return DefaultOfflineMediaClientBlocking.fromServices(services);
      }
   }
}
