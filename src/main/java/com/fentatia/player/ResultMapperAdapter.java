/*
 * Adapts a Kotlin Function1 to an RxJava Function. apply() hands the stored function and the value
 * to a static helper chosen by kind, casting the function to the type that helper needs. Kind 0
 * expects a VisibilityActionMapper for PlayerEvents.showAllMapper.
 */
package com.fentatia.player;

import com.evtetec.commerce.prism.components.AgeSignalsFunction;
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService;
import com.evtetec.mydisney.OneIdService;
import com.evtetec.mydisney.OneIdServiceRefreshFunction;
import com.evtetec.prism.cards.ui.NodeComponentBinder;
import com.evtetec.prism.cards.ui.ViewMoreClickHandler;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Maps a value through function; kind picks the target.
public final class ResultMapperAdapter implements Function {
   public final int kind;
   public final Function1 function;

   public ResultMapperAdapter(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   public final Object apply(Object value) {
      switch(this.kind) {
      case 0:
         return PlayerEvents.showAllMapper((VisibilityActionMapper) this.function, value);
      case 1:
         return AgeSignalsService.applyAgeSignalsFunction((AgeSignalsFunction) this.function, value);
      case 2:
         return OneIdService.applyRefreshFunction((OneIdServiceRefreshFunction) this.function, value);
      // Kind 3, any higher kind and any negative kind land here; a function of the wrong type
      // throws ClassCastException before the call.
      default:
         return NodeComponentBinder.applyViewMoreHandler((ViewMoreClickHandler) this.function, value);
      }
   }
}
