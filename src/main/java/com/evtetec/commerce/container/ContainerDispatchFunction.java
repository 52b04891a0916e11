/*
 * One-argument callback that holds a target and chooses by kind between selecting user
 * eligibility, routing a token-refresh envelope, and deriving a new player view state.
 */
package com.evtetec.commerce.container;

import com.jalnovo.sdk.eventedge.MessageEnvelope;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState;
import com.solrotix.disney.media.player.viewmodel.MediaSessionParams;

import kotlin.jvm.functions.Function1;

public final class ContainerDispatchFunction implements Function1 {
   public final Object target;
   public final int kind;

   public ContainerDispatchFunction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg1) {
      // kinds 0 and 1 forward the target and the argument to static handlers; any other value
      // treats the target as MediaSessionParams.
      switch (this.kind) {
         case 0:
            return DecisionEventMapper.selectUserEligibility((DecisionEventMapper)this.target, (String)arg1);
         case 1:
            return DefaultEventEdgeManager.routeTokenRefresh((DefaultEventEdgeManager)this.target, (MessageEnvelope)arg1);
         default:
            MediaSessionParams params = (MediaSessionParams)this.target;
            // Returns a copy of the incoming state instead of changing it, passing params.live
            // among the supplied values. The mask argument of copy$default decides which of the
            // supplied values take effect.
            return DisneyMediaPlayerViewState.copy$default((DisneyMediaPlayerViewState)arg1, false, false, null, null, null, null, false, params.live, false, 1535);
      }
   }
}
