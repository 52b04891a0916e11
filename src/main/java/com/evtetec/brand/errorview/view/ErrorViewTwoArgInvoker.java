/*
 * Stateless two-argument function that casts its arguments to Composer and Integer and hands them
 * to ComposableSingletons$ErrorViewKt.invokeErrorViewContent.
 */
package com.evtetec.brand.errorview.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ErrorViewTwoArgInvoker implements Function2 {
   @Override
   public final Object invoke(Object arg1, Object arg2) {
      return ComposableSingletons$ErrorViewKt.invokeErrorViewContent((Composer)arg1, (Integer)arg2);
   }
}
