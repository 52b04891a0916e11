/*
 * Stores a target and an extra value at construction; on each one-argument call it forwards all
 * three to a handler picked by kind.
 */
package com.evtetec.braze;

import com.braze.Braze;
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.identity.core.IdentityResult;

import kotlin.jvm.functions.Function1;

public final class BrazeDispatchFunction implements Function1 {
   public final Object extra;
   public final Object target;
   public final int kind;

   public BrazeDispatchFunction(int kind, Object target, Object extra) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object arg1) {
      // kind 0 needs a Braze target, a Boolean extra and a Boolean argument. Every other kind
      // needs an AuthDisneyBrain target, a String extra and an IdentityResult argument, or the
      // casts throw ClassCastException.
      switch (this.kind) {
         case 0:
            return BrazeDelegateKt.updateSubscriptionType((Braze)this.target, (Boolean)this.extra, (Boolean)arg1);
         default:
            return AuthDisneyBrain.validateLoginResult((AuthDisneyBrain)this.target, (String)this.extra, (IdentityResult)arg1);
      }
   }
}
