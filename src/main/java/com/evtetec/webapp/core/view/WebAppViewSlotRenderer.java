/*
 * Captures a content function and a long flags value so that a two-argument composable call can
 * render WebAppView.errorDialogContent with them.
 */
package com.evtetec.webapp.core.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebAppViewSlotRenderer implements Function2 {
  public final Function0 content;
  public final long flags;

  public WebAppViewSlotRenderer(long flags, Function0 content) {
    this.content = content;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Composer currentComposer = (Composer) composer;
    // The unboxing here means a null changed value throws NullPointerException before the delegate
    // runs.
    int changedValue = (Integer) changed;
    return WebAppView.errorDialogContent(content, flags, currentComposer, changedValue);
  }
}
