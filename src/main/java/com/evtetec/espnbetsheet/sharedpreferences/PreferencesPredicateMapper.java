/*
 * Serves as both an Rx Function and an Rx Predicate over one wrapped Kotlin function. apply()
 * dispatches by kind, while test() ignores kind and always runs the lifecycle filter.
 */
package com.evtetec.espnbetsheet.sharedpreferences;

import androidx.compose.foundation.gestures.s;

import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsView;
import com.evtetec.webapp.core.lifecycle.FragmentVisibilityChangedEvents;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class PreferencesPredicateMapper implements Function, Predicate {
   public final int kind;
   public final Function1 function;

   public PreferencesPredicateMapper(Function1 function, int kind) {
      this.kind = kind;
      this.function = function;
   }

   @Override
   public Object apply(Object var1) {
      switch(this.kind) {
      case 0:
         // Kind 0 needs a PreferencesIntSetter, while the default branch and test() both cast to
         // s, so an instance holding a PreferencesIntSetter works only through apply().
         return EspnBetPreferences.invokeBooleanPredicate((PreferencesIntSetter)this.function, var1);
      default:
         return SubscriptionsView.invokeSubscriptionFilter((s)this.function, var1);
      }
   }

   @Override
   public boolean test(Object var1) {
      return FragmentVisibilityChangedEvents.invokeLifecycleFilter((s)this.function, var1);
   }
}
