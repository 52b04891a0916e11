/*
 * Routes one input through a fixed helper chosen by classId, with no captured state: 0 reads a
 * SeekBarEvent's touched value, 1 passes a String to ViewExtensionsKt.isNotBlank, and any other id
 * passes Services to TestWidevineDrmProvider.fromServices.
 */
package com.fentatia.player;

import com.fentatia.player.delegates.seek.SeekBarEvent;
import com.evtetec.extensions.ViewExtensionsKt;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.media.drm.TestWidevineDrmProvider;

import kotlin.jvm.functions.Function1;

public final class ServicesLambda implements Function1 {
   public final int classId;

   public ServicesLambda(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.classId) {
         case 0:
            return PlayerEvents.seekBarTouchedValue((SeekBarEvent)value);
         case 1:
            return ViewExtensionsKt.isNotBlank((String)value);
         default:
            return TestWidevineDrmProvider.fromServices((Services)value);
      }
   }
}
