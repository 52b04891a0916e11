/*
 * Maps one value by kind: 0 takes the first audio format from a TrackList through PlayerEvents,
 * and any other kind passes a View to CommerceComponentCatalogKt.bindLegacyCallToActionSuccess.
 */
package com.fentatia.player;

import android.view.View;

import com.fentatia.player.tracks.TrackList;
import com.evtetec.commerce.prism.components.CommerceComponentCatalogKt;

import kotlin.jvm.functions.Function1;

public final class TrackOrViewMapper implements Function1 {
   public final int kind;

   public TrackOrViewMapper(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return PlayerEvents.firstAudioFormat((TrackList)value);
      default:
         return CommerceComponentCatalogKt.bindLegacyCallToActionSuccess((View)value);
      }
   }
}
