/*
 * Maps one value by a kind fixed at construction: 0 takes the first subtitle format from a
 * TrackList, 1 maps a CharSequence through RegularInlineBinder, and any other kind gets an
 * exchange link from Services through DefaultTokenClient.
 */
package com.fentatia.player;

import com.fentatia.player.tracks.TrackList;
import com.evtetec.prism.cards.ui.RegularInlineBinder;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.token.DefaultTokenClient;

import kotlin.jvm.functions.Function1;

public final class MultiMapper implements Function1 {
   public final int kind;

   public MultiMapper(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return PlayerEvents.firstSubtitleFormat((TrackList)value);
      case 1:
         return RegularInlineBinder.mapText((CharSequence)value);
      default:
         Services services = (Services)value;
         return DefaultTokenClient.getExchangeLink2(services);
      }
   }
}
