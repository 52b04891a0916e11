/*
 * Adapts wrapInScaffold to a three-argument function whose arguments are the content function to
 * wrap, the Composer and an Integer.
 */
package com.evtetec.webapp.core.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WebAppViewRenderer implements Function3 {

  @Override
  public final Object invoke(Object content, Object composer, Object changed) {
    return ComposableSingletons$WebAppViewKt.wrapInScaffold((Function2) content, (Composer) composer,
        (Integer) changed);
  }
}
