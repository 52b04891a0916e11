/*
 * Defers one of four calls until invoked: the classId given at construction picks which static
 * helper runs, and the captured object is cast to that helper's argument type.
 */
package com.fentatia.player;

import android.content.Context;

import com.braze.models.cards.Card;
import com.evtetec.dmp.sgai.SGAIPlugin;

import kotlin.jvm.functions.Function0;

public final class ContextSupplier implements Function0 {
   public final int classId;
   public final Object captured;

   public ContextSupplier(Object captured, int classId) {
      this.classId = classId;
      this.captured = captured;
   }

   @Override
   public final Object invoke() {
      // Any classId other than 0, 1 or 2 falls to the default branch, so captured must then be a
      // Throwable or the cast throws ClassCastException.
      switch (this.classId) {
         case 0:
            return PlayerPreferences.provideFromContext((Context)this.captured);
         case 1:
            return Card.d((Card)this.captured);
         case 2:
            return com.braze.requests.util.b.a((com.braze.requests.util.b)this.captured);
         default:
            return SGAIPlugin.cacheAssetSubscribeMessage((Throwable)this.captured);
      }
   }
}
