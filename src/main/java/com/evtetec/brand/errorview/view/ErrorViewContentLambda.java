/*
 * Stores a retry button's arguments so the call can run later as a two-argument function of a
 * Composer and an Integer. invoke passes the stored message, callback, modifier, enabled flag and
 * both int flag values unchanged to ErrorViewKt.invokeRetryButtonLambda.
 */
package com.evtetec.brand.errorview.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorViewContentLambda implements Function2 {
   public final Modifier modifier;
   public final String message;
   public final boolean enabled;
   public final int changedFlags;
   public final int defaultFlags;
   public final Function0 onRetry;

   public ErrorViewContentLambda(int changedFlags, int defaultFlags, Modifier modifier, String message, Function0 onRetry, boolean enabled) {
      this.message = message;
      this.onRetry = onRetry;
      this.modifier = modifier;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // Message and onRetry come first here, unlike in the constructor, and the caller's Composer
      // and Integer go last; a first argument that is not a Composer throws ClassCastException.
      return ErrorViewKt.invokeRetryButtonLambda(this.message, this.onRetry, this.modifier, this.enabled, this.changedFlags, this.defaultFlags, (Composer)arg1, (Integer)arg2);
   }
}
