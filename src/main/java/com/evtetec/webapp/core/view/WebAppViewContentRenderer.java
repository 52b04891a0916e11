/*
 * Exposes errorDialogTitle from ComposableSingletons$WebAppViewKt as a two-argument function by
 * casting the arguments to a Composer and an Integer before delegating.
 */
package com.evtetec.webapp.core.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class WebAppViewContentRenderer implements Function2 {

  @Override
  public final Object invoke(Object composer, Object changed) {
    return ComposableSingletons$WebAppViewKt.errorDialogTitle((Composer) composer, (Integer) changed);
  }
}
