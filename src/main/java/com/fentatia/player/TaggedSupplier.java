/*
 * Defers a call on the target captured at construction until invoke(). Kind 0 calls
 * PlayerPreferences.supplyValue, 1 passes a JSONObject to a one-letter helper, and 2 builds an
 * empty-URI message for an InsertionAsset.
 */
package com.fentatia.player;

import com.evtetec.dmp.media3.ads.ExoAdPlaybackState;
import com.evtetec.dmp.media3.ads.InsertionAsset;
import com.evtetec.prism.cards.databinding.CardStackedRegularBinding;
import com.evtetec.prism.cards.ui.RegularStackedCardBinderKt;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

// Supplies a value computed from target; kind picks the source.
public final class TaggedSupplier implements Function0 {
   public final int kind;
   public final Object target;

   public TaggedSupplier(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return PlayerPreferences.supplyValue((PlayerPreferences)this.target);
      case 1:
         return com.braze.models.a.b((JSONObject)this.target);
      case 2:
         return ExoAdPlaybackState.setAssetsEmptyUriMessage((InsertionAsset)this.target);
      // Kind 3 and any unlisted value arrive here, so target must be a CardStackedRegularBinding
      // or the cast throws.
      default:
         return RegularStackedCardBinderKt.showReadBadge((CardStackedRegularBinding)this.target);
      }
   }
}
