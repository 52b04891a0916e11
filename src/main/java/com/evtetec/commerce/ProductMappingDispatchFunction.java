/*
 * Stateless one-argument function that sends its argument to one of four mappings picked by kind:
 * product mapping, a hold check on a set, a connection-closed state built from a map, or a fixed
 * player event.
 */
package com.evtetec.commerce;

import com.evtetec.api.product.data.Products;
import com.evtetec.entitlement.dtci.DtciAccountHoldRepository;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState;
import com.solrotix.disney.media.player.viewmodel.PlayerViewEvent;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ProductMappingDispatchFunction implements Function1 {
   public final int kind;

   public ProductMappingDispatchFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg1) {
      // kinds 0, 1 and 2 select the first three mappings; any other value, such as 3 or 9, takes
      // the last branch.
      switch (this.kind) {
         case 0:
            return CuentoProductRepository.mapProducts((Products)arg1);
         case 1:
            return DtciAccountHoldRepository.hasUnmatchedHold((Set)arg1);
         case 2:
            return DefaultEventEdgeManager.createConnectionClosedState((Map)arg1);
         default:
            // The argument is only cast, so a non-null object of another class throws
            // ClassCastException, while any view state or null yields the same
            // PlayerViewEvent.INSTANCE.
            DisneyMediaPlayerViewState state = (DisneyMediaPlayerViewState)arg1;
            return PlayerViewEvent.INSTANCE;
      }
   }
}
