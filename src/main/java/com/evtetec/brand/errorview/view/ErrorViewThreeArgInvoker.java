/*
 * Stateless three-argument function that casts its arguments to a composable Function2, a Composer
 * and an Integer and passes them to ComposableSingletons$ErrorViewKt.invokeThemeContent.
 */
package com.evtetec.brand.errorview.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ErrorViewThreeArgInvoker implements Function3 {
   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      return ComposableSingletons$ErrorViewKt.invokeThemeContent((Function2)arg1, (Composer)arg2, (Integer)arg3);
   }
}
