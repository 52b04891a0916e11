/*
 * Wraps a Kotlin function as an RxJava Function; classId picks which static helper receives the
 * wrapped function together with each incoming value.
 */
package com.fentatia.player;

import com.jalnovo.sdk.internal.token.DefaultDeviceAccessContextHelper;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class DeviceContextFunction implements Function {
   public final int classId;
   public final Function1 function;

   public DeviceContextFunction(Function1 function, int classId) {
      this.classId = classId;
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      // Only 0 selects the key-down mapper; every other classId casts the wrapped function to the
      // font type q, so a KeyEventLambda given with a nonzero id throws ClassCastException.
      switch (this.classId) {
         case 0:
            return PlayerEvents.keyDownIntMapper((KeyEventLambda)this.function, value);
         default:
            return DefaultDeviceAccessContextHelper.applyFontMapper((androidx.compose.ui.text.font.q)this.function, value);
      }
   }
}
