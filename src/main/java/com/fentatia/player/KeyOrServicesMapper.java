/*
 * Maps one value by a kind fixed at construction: kind 0 hashes a KeyEvent through
 * PlayerEvents.keyEventHash, and every other kind builds a Widevine DRM provider from Services.
 */
package com.fentatia.player;

import android.view.KeyEvent;

import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.media.drm.DefaultWidevineDrmProvider;

import kotlin.jvm.functions.Function1;

public final class KeyOrServicesMapper implements Function1 {
   public final int kind;

   public KeyOrServicesMapper(int kind) {
      this.kind = kind;
   }

   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return PlayerEvents.keyEventHash((KeyEvent)value);
      // Negative kinds land here too.
      default:
         Services services = (Services)value;
         return DefaultWidevineDrmProvider.fromServices(services);
      }
   }
}
