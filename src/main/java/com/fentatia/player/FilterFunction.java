/*
 * Lets a wrapped Kotlin function act as either an RxJava mapper or a filter. apply and test each
 * switch on classId on their own, so the same id can pick unrelated helpers in the two methods.
 */
package com.fentatia.player;

import com.fentatia.player.delegates.DateRangeDelegate;
import com.fentatia.player.delegates.buffer.BufferCounterDelegate;
import com.fentatia.player.delegates.DelegateFunction;
import com.evtetec.mydisney.OneIdService;
import com.jalnovo.sdk.internal.token.DefaultDeviceAccessContextHelper;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class FilterFunction implements Function, Predicate {
   public final int classId;
   public final Function1 function;

   public FilterFunction(Function1 function, int classId) {
      this.classId = classId;
      this.function = function;
   }

   @Override
   public Object apply(Object value) {
      // Ids other than 0 and 3 reach the access-context helper; with id 0 the wrapped function
      // must be a lazy-grid l rather than a DelegateFunction, or the cast throws
      // ClassCastException.
      switch (this.classId) {
         case 0:
            return PlayerEvents.keyUpSimpleEventMapper((androidx.compose.foundation.lazy.grid.l)this.function, value);
         case 3:
            return OneIdService.applyLogoutSource((DelegateFunction)this.function, value);
         default:
            return DefaultDeviceAccessContextHelper.applyDelegateFunction((DelegateFunction)this.function, value);
      }
   }

   @Override
   public boolean test(Object value) {
      // Only id 1 tests through DateRangeDelegate; every other id, including 0 and 3, tests
      // through BufferCounterDelegate.
      switch (this.classId) {
         case 1:
            return DateRangeDelegate.testDelegateFunction((DelegateFunction)this.function, value);
         default:
            return BufferCounterDelegate.testDelegateFunction((DelegateFunction)this.function, value);
      }
   }
}
