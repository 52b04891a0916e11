/*
 * One-argument callback whose behaviour depends on kind: it forwards a tracking state to a
 * BrazeReceiver, forwards an analytics map to a CoreBrain, or flips a Compose boolean state.
 */
package com.evtetec.braze.receiver;

import androidx.compose.runtime.MutableState;

import com.evtetec.braze.BrazeTrackingState;
import com.evtetec.webapp.core.engine.brains.CoreBrain;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrazeReceiverDispatchFunction implements Function1 {
   public final Object target;
   public final int kind;

   public BrazeReceiverDispatchFunction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg1) {
      // kinds 0 and 1 need a BrazeReceiver or a CoreBrain target; any other kind expects a
      // MutableState that holds a Boolean.
      switch (this.kind) {
         case 0:
            return BrazeReceiver.handleTrackingState((BrazeReceiver)this.target, (BrazeTrackingState)arg1);
         case 1:
            return CoreBrain.applyAnalytics((CoreBrain)this.target, (Map)arg1);
         default:
            // toggles the held state; the argument itself is ignored
            MutableState mutablestate = (MutableState)this.target;
            // A state that is true before the call is false after it. A null held value fails with
            // NullPointerException when it is unboxed.
            mutablestate.setValue(!(Boolean)mutablestate.getValue());
            return Unit.INSTANCE;
      }
   }
}
