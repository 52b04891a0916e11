/*
 * Wraps a Kotlin Function1 as both an RxJava predicate and an RxJava mapper. test() ignores
 * selector and passes the function, cast to ActionAdapter, with the value to
 * PlayerEvents.filterByAdapter. apply() routes by selector: 1 goes to FastForwardInputDelegate
 * with an ActionAdapter, 2 to AgeSignalsService with a DRM age-signal function, 3 to OneIdService
 * with a dispatch function, and any other value to NodeComponentBinder.
 */
package com.fentatia.player;

import com.fentatia.player.delegates.FastForwardInputDelegate;
import com.fentatia.player.services.mediadrm.DrmAgeSignalFunction;
import com.evtetec.commerce.prism.components.ActivityConfigFunction;
import com.evtetec.commerce.prism.components.ServiceDispatchFunction;
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService;
import com.evtetec.mydisney.OneIdService;
import com.evtetec.prism.cards.ui.NodeComponentBinder;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Serves as predicate and mapper; selector picks the target apply() forwards to.
public final class TaggedFunctionAdapter implements io.reactivex.functions.Predicate, Function {
   public final int selector;
   public final Function1 function;

   public TaggedFunctionAdapter(Function1 function, int selector) {
      this.selector = selector;
      this.function = function;
   }

   public boolean test(Object value) {
      return PlayerEvents.filterByAdapter((ActionAdapter) this.function, value);
   }

   public Object apply(Object value) {
      switch(this.selector) {
      case 1:
         return FastForwardInputDelegate.applyAdapter((ActionAdapter) this.function, value);
      case 2:
         return AgeSignalsService.applyDrmFunction((DrmAgeSignalFunction) this.function, value);
      case 3:
         return OneIdService.applyDispatchFunction((ServiceDispatchFunction) this.function, value);
      // Selector 0, 4 and negative values all arrive here.
      default:
         return NodeComponentBinder.applyConfigFunction((ActivityConfigFunction) this.function, value);
      }
   }
}
